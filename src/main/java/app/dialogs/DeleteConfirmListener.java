package app.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import com.velreza.pixelart.R;
import com.velreza.pixelart.pages.main.MainActivity;

import app.pixelart.data.PixelArtWrap;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final PixelArtWrap pixelArt;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only item 0 leads anywhere; every other index does nothing.
        if (which == 0) {
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
            builder.a.f = activity.getString(R.string.pixel_confirm_delete_pixel_tip);
            AlertController.b_2 params = builder.a;
            params.i = activity.getString(R.string.pixel_cancel);
            params.j = null;
            params.g = activity.getString(R.string.pixel_confirm);
            // Deletion starts only from this second dialog's confirm button, never directly from
            // the item list.
            params.h = new DeletePixelArtListener(activity, pixelArt);
            builder.d();
        }
    }

    public DeleteConfirmListener(MainActivity activity, PixelArtWrap pixelArt) {
        this.activity = activity;
        this.pixelArt = pixelArt;
    }
}
