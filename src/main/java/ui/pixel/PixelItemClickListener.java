package ui.pixel;

import android.view.View;

import app.pixelart.data.PixelArtWrap;
import app.support.RemoteCallHelper;

import y6.f_2;

/**
 * Forwards a click to onItemClick with the item and position captured at bind time. That position
 * does not track later changes to the list.
 */
public final class PixelItemClickListener implements View.OnClickListener {
    public final RemoteCallHelper clickListener;
    public final PixelArtWrap pixelArt;
    public final int position;

    public PixelItemClickListener(RemoteCallHelper clickListener, PixelArtWrap pixelArt, int position) {
        this.clickListener = clickListener;
        this.pixelArt = pixelArt;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        RemoteCallHelper clickListener = this.clickListener;
        PixelArtWrap pixelArt = this.pixelArt;
        int position = this.position;

        f_2.g(clickListener, "$itemClickAdapter");
        f_2.g(pixelArt, "$pixelArt");

        clickListener.onItemClick(pixelArt, position);
    }
}
