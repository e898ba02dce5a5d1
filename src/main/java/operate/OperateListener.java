/*
 * A callback for finished operations whose two default methods forward to each other, so whichever
 * one is overridden ends the chain.
 */
package operate;

/**
 * Told when an operation is finished. The callback has two names, onOperateChanged and
 * onPixelEvent; a listener overrides one of them and a call to either reaches it.
 */
public interface OperateListener {
    default void onOperateChanged(BaseOperate operate) {
        onPixelEvent(operate);
    }

    default void onPixelEvent(BaseOperate operate) {
        onOperateChanged(operate);
    }
}
