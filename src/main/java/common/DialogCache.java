package common;

import android.app.Dialog;

import java.util.WeakHashMap;

/** The loading dialog shown over each screen, by the screen's class name. Also named loading.DialogCache. */
public class DialogCache {
    public static final WeakHashMap<String, Dialog> dialogs = new WeakHashMap<>();
}
