/*
 * Confirms deletion of one palette slot: the slot is set to null so it turns empty in place, its
 * row is redrawn, and the whole list is saved.
 */
package app.palette;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteColorListener implements DialogInterface.OnClickListener {

    public final ColorPaletteController owner;
    public final int position;

    public DeleteColorListener(ColorPaletteController controller, int position) {
        this.owner = controller;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        ColorSelectAdapter adapter = owner.getAdapter();
        try {
            // Setting null keeps the list size and every other slot's position unchanged.
            adapter.items.set(position, null);
            adapter.refreshItem(position);
        } catch (Exception exception) {
            // A failed update, such as an out-of-range position, is logged and skipped; the list
            // is still saved below.
            exception.printStackTrace();
        }
        owner.getActivityViewModel().saveColor(owner.getAdapter().items);
    }
}
