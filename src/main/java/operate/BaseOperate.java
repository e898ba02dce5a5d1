package operate;

/** app.operate.BaseOperate under the name the drawing views use; every operation extends this one. */
public abstract class BaseOperate extends app.operate.BaseOperate {
}
