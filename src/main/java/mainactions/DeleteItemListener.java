package mainactions;

import android.content.DialogInterface;

import com.velreza.pixelart.pages.main.MainActivity;

import app.dialogs.DeleteConfirmListener;
import app.pixelart.data.PixelArtWrap;

/** app.dialogs.DeleteConfirmListener under the name the long-press dialog uses. */
public final class DeleteItemListener implements DialogInterface.OnClickListener {
    public final DeleteConfirmListener listener;

    public DeleteItemListener(MainActivity activity, PixelArtWrap pixelArt) {
        listener = new DeleteConfirmListener(activity, pixelArt);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, which);
    }
}
