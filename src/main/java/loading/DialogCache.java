package loading;

/** common.DialogCache (the same map) under the name the hiding side uses. */
public class DialogCache extends common.DialogCache {
}
