package operate;

/** app.operate.OperateCreator under the name the drawing views use. */
public class OperateCreator extends app.operate.OperateCreator {
    public OperateCreator(OperateListener listener) {
        super(listener);
    }
}
