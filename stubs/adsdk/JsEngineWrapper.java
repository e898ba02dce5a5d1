package adsdk;

import java.util.HashSet;

/**
 * Stand-in for the mobile-ads SDK's JavaScript engine wrapper: handlers holds the registered handlers
 * as SimpleEntry(name, handler) (a raw set, as the SDK's callers cast it), inner is the inner engine.
 */
public class JsEngineWrapper implements JsEngine {
    public final HashSet handlers = new HashSet();
    public final JsEngine inner;

    public JsEngineWrapper(JsEngine inner) {
        this.inner = inner;
    }

    @Override
    public void unregisterHandler(String name, GmsgHandler handler) {
        inner.unregisterHandler(name, handler);
    }
}
