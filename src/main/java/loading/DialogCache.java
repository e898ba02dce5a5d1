/*
 * Shared by screen class name; the weak keys let an entry vanish once nothing else holds its key
 * string.
 */
package loading;

import android.app.Dialog;

import java.util.WeakHashMap;

/** The loading dialog shown over each screen, by the screen's class name. */
public class DialogCache {
    public static final WeakHashMap<String, Dialog> dialogs = new WeakHashMap<>();
}
