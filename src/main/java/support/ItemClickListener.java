package support;

/** The click callbacks of app.support.RemoteCallHelper under the name the palette subclasses. */
public abstract class ItemClickListener extends app.support.RemoteCallHelper {
}
