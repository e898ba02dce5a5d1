package adsdk;

/** Stand-in for the mobile-ads SDK's JavaScript engine: unregisterHandler(name, handler) unregisters a gmsg handler. */
public interface JsEngine {
    void unregisterHandler(String name, GmsgHandler handler);
}
