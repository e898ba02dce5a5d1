/*
 * Handles clicks on items in the main list of pixel art. A click opens the drawing screen for the
 * item's art. A long press shows a one-entry dialog whose delete choice is handled by
 * DeleteConfirmListener. It relies on the list passing PixelArtWrap items; the position argument
 * is ignored.
 */
package com.velreza.pixelart.pages.main;

import androidx.appcompat.app.AlertDialog;

import com.velreza.pixelart.R;
import com.velreza.pixelart.pages.draw.DrawActivity;

import app.pixelart.data.PixelArtWrap;

import app.dialogs.DeleteConfirmListener;

import app.support.RemoteCallHelper;

public final class ItemActionHandler extends RemoteCallHelper {
    public final MainActivity activity;

    public ItemActionHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onItemClick(Object item, int position) {
        PixelArtWrap pixelArtWrap = (PixelArtWrap) item;
        // The wrapped pixelArt, not the wrapper, is handed to DrawActivity's launcher.
        DrawActivity.launcher.start(activity, pixelArtWrap.pixelArt);
    }

    /**
     * A long press offers a single delete option, handled by DeleteConfirmListener with this activity
     * and the pressed item.
     */
    @Override
    public final void onItemLongClick(Object item, int position) {
        PixelArtWrap pixelArtWrap = (PixelArtWrap) item;

        DeleteConfirmListener deleteListener = new DeleteConfirmListener(activity, pixelArtWrap);
        // With a single entry, index 0 in the dialog always means delete.
        String[] items = new String[1];
        String deleteText = activity.getString(R.string.pixel_delete);
        items[0] = deleteText;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, deleteListener);
        builder.show();
    }
}
