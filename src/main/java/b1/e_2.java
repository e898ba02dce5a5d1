package b1;

import f1.g_2;

/**
 * The entity adapters' base (androidx.room's EntityInsertionAdapter / EntityDeletionOrUpdateAdapter,
 * both shared statements): e() is bind(statement, entity).
 */
public abstract class e_2 extends o_2 {
    public e_2(k_2 database) {
        super(database);
    }

    public abstract void e(g_2 statement, Object entity);
}
