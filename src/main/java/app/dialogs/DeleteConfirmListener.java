/*
 * Handles an item chosen in a list dialog for one pixel art. Choosing the first item opens a
 * confirmation dialog whose confirm button deletes that art through DeletePixelArtListener. Any
 * other item does nothing here.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velreza.pixelart.R;
import com.velreza.pixelart.pages.main.MainActivity;

import app.pixelart.data.PixelArtWrap;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final PixelArtWrap pixelArt;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.pixel_confirm_delete_pixel_tip));
            // Cancel has a null listener, so pressing it only closes the dialog and the art is
            // kept.
            builder.setNegativeButton(activity.getString(R.string.pixel_cancel), null);
            builder.setPositiveButton(activity.getString(R.string.pixel_confirm), new DeletePixelArtListener(activity, pixelArt));
            builder.show();
        }
    }

    public DeleteConfirmListener(MainActivity activity, PixelArtWrap pixelArt) {
        this.activity = activity;
        this.pixelArt = pixelArt;
    }
}
