package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.TypedValue;

import f7.c0_2;
import f7.e0_2;
import f7.e1_2;
import f7.j1_2;
import f7.r_2;
import f7.s0_2;
import f7.v_2;
import f7.y0_2;

import i7.o_2;
import i7.q_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.logging.Level;

import k3.b12;
import k3.bm1;
import k3.go;
import k3.hp0;
import k3.i92;
import k3.l70;
import k3.sv;

import x6.p_2;

import y6.n;

public final class DbHelper implements hp0 {

    public static final sv SHARED_INSTANCE = new sv(2);

    public static final DbHelper INSTANCE = new DbHelper();

    public static final bm1 DEFAULT_DISPATCHER = new bm1(1);

    /**
     * Statistic 0 is failed requests, 1 is total requests, and any other value is the last
     * successful request time. The caller must close the returned cursor.
     */
    public static Cursor queryStatistic(SQLiteDatabase db, int statistic) {
        String sname;
        switch (statistic) {
            case 0:
                sname = "failed_requests";
                break;
            case 1:
                sname = "total_requests";
                break;
            default:
                sname = "last_successful_request_time";
        }
        String[] tp = new String[]{sname};

        String[] values = new String[]{"value"};
        String test = "statistic_name = ?";
        return db.query("offline_signal_statistics", values, test, tp, null, null, null);
    }

    /**
     * Unit 1 is dp. The value is rounded half up, and a positive size that would round to 0
     * becomes 1. For example, 0.2 dp at density 1 gives 0.2, which would be 0, so it returns 1.
     * Zero or negative input is returned as rounded.
     */
    public static final int dpToPx(Context context, float f) {
        Resources resources = context.getResources();
        float applyDimension = TypedValue.applyDimension(1, f, resources.getDisplayMetrics());
        int value = (int) (applyDimension + 0.5);
        if (value != 0 || !(applyDimension > 0.0f)) {
            return value;
        }
        return 1;
    }

    @Override
    public void d(Object a) {
        ((m2.o_2) a).f2();
    }

    public static final s0_2 runCoroutine(v_2 scope, r6.f_2 aContext, p_2 aP, int flag) {
        // Bit 1 of flag replaces the given context with r6.g_2.j, and bit 2 selects start mode 1.
        if ((flag & 1) != 0) {
            aContext = r6.g_2.j;
        }
        int startMode;
        if ((flag & 2) != 0) {
            startMode = 1;
        } else {
            startMode = 0;
        }
        r6.f_2 newContext = r_2.a(scope.i(), aContext, true);
        j7.c_2 defaultDispatcher = e0_2.a;
        // The default dispatcher is added only when the merged context has no interceptor of its
        // own.
        if (newContext != defaultDispatcher && newContext.get(r6.e_2.a_2.j) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }
        if (startMode == 0) {
            throw null;
        }
        f7.a_2 coroutine;
        if (startMode == 2) {
            coroutine = new y0_2(newContext, aP);
        } else {
            coroutine = new e1_2(newContext, true);
        }
        switch (r.g_2.a(startMode)) {
            case 0:
                f1.b_2.a(aP, coroutine, coroutine);
                break;
            case 1:
                // lazily started coroutines are not started here
                break;
            case 2:
                d.f_2.c(d.f_2.b(aP, coroutine, coroutine)).e(p6.f_2.a);
                break;
            // Runs the block on the calling thread with the context state swapped in and restored
            // in finally. A thrown error becomes the result.
            case 3: {
                Object result;
                try {
                    r6.f_2 coroutineContext = coroutine.k;
                    Object oldState = q_2.c(coroutineContext, null);
                    try {
                        n.a(aP);
                        result = aP.g(coroutine, coroutine);
                    } finally {
                        q_2.a(coroutineContext, oldState);
                    }
                } catch (Throwable e) {
                    result = j3.b_2.c(e);
                }
                // A suspended block returns the coroutine still incomplete; it is completed later,
                // not here.
                if (result == s6.a_2.COROUTINE_SUSPENDED) {
                    return coroutine;
                }
                coroutine.e(result);
                break;
            }
            default:
                throw new h1.c_2();
        }
        return coroutine;
    }

    /**
     * A context that is no longer active fails at once with its cancellation exception, before the
     * block runs.
     */
    public static final Object runBlockingOrSuspend(r6.f_2 a1, p_2 a2, r6.d_2 a3) {
        r6.f_2 context = a3.getContext();
        r6.f_2 newContext;
        if (!r_2.b(a1)) {
            newContext = context.plus(a1);
        } else {
            newContext = r_2.a(context, a1, false);
        }
        s0_2 job = newContext.get(s0_2.b_2.j);
        if (job != null && !job.a()) {
            throw job.t();
        }
        Object result;
        // There are three paths. The same context runs the block directly. The same interceptor
        // runs it undispatched with the context state swapped and restored. A different
        // interceptor dispatches it and waits through V().
        if (newContext == context) {
            o_2 scopeCoroutine = new o_2<>(newContext, a3);
            result = h.c_2.c(scopeCoroutine, scopeCoroutine, a2);
        } else {
            r6.e_2.a_2 interceptorKey = r6.e_2.a_2.j;
            if (y6.f_2.a(newContext.get(interceptorKey), context.get(interceptorKey))) {
                j1_2 undispatched = new j1_2<>(newContext, a3);
                Object oldState = q_2.c(newContext, null);
                try {
                    result = h.c_2.c(undispatched, undispatched, a2);
                } finally {
                    q_2.a(newContext, oldState);
                }
            } else {
                c0_2 dispatched = new c0_2<>(newContext, a3);
                f1.b_2.a(a2, dispatched, dispatched);
                result = dispatched.V();
            }
        }
        return result;
    }

    /**
     * For i equal to 1, the result is true only when b12.a() is false. For any other i, it is true
     * unless b12.a() is true and Conscrypt does not report a BoringSSL FIPS build.
     */
    public static boolean isFipsCompatible(int i) {

        int other = i - 1;

        if (other != 0) {
            if (b12.a()) {
                Boolean val;
                try {
                    String className = "org.conscrypt.Conscrypt";
                    Class c = Class.forName(className);
                    String methodName = "isBoringSslFIPSBuild";
                    Method conscryptMethod = c.getMethod(methodName);
                    // Conscrypt is looked up by name. A missing class or method, or a failing
                    // call, is logged and counts as false.
                    val = (Boolean) conscryptMethod.invoke(null);
                } catch (Exception exc) {
                    String sourceClass = "com.google.crypto.tink.config.internal.TinkFipsUtil";
                    String sourceMethod = "checkConscryptIsAvailableAndUsesFipsBoringSsl";
                    String message = "Conscrypt is not available or does not support checking for FIPS build.";
                    b12.a.logp(Level.INFO, sourceClass, sourceMethod, message);
                    val = Boolean.FALSE;
                }

                if (!val) {
                    return false;
                }

            }
        } else {
            return !b12.a();
        }
        return true;
    }

    /**
     * Rows whose blob fails to parse are logged and skipped, so the list can be shorter than the
     * table.
     */
    public static final ArrayList readOfflineSignals(SQLiteDatabase db) {
        ArrayList offlineSignals = new ArrayList();
        Cursor cursor = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        for (; cursor.moveToNext(); ) {
            int columnIndex = cursor.getColumnIndexOrThrow("serialized_proto_data");
            byte[] serializedData = cursor.getBlob(columnIndex);

            try {
                offlineSignals.add(go.E(serializedData));
            } catch (i92 invalidParser) {
                l70.d("Unable to deserialize proto from offline signals database:");
                l70.d(invalidParser.getMessage());
            }
        }
        cursor.close();
        return offlineSignals;
    }

    /**
     * Returns 0 when there is no row; only the first row is read.
     */
    public static final long getLastRequestTime(SQLiteDatabase db) {
        long lastSuccessfulTime = 0L;
        Cursor cursor = queryStatistic(db, 2);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int columnIndex = cursor.getColumnIndexOrThrow("value");
            lastSuccessfulTime = cursor.getLong(columnIndex);
        }
        cursor.close();
        return lastSuccessfulTime;
    }

    /**
     * Uses the same statistic codes as queryStatistic. It returns 0 when there is no row and reads
     * only the first row.
     */
    public static final int getStatisticValue(SQLiteDatabase db, int statistic) {
        int i = 0;
        Cursor cursor = queryStatistic(db, statistic);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int columnIndex = cursor.getColumnIndexOrThrow("value");
            i = cursor.getInt(columnIndex);
        }
        cursor.close();
        return i;
    }
}
