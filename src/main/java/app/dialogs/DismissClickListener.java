package app.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * One shared instance serves every dialog button that should only close its dialog.
     */
    public static final DismissClickListener instance = new DismissClickListener();

    // Nothing to do; the dialog closes by itself.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
