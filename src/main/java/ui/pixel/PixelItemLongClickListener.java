/*
 * Long-click handler for one row. It hands the art and its bind-time position to
 * RemoteCallHelper.onItemLongClick.
 */
package ui.pixel;

import android.view.View;

import app.pixelart.data.PixelArtWrap;
import app.support.RemoteCallHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PixelItemLongClickListener implements View.OnLongClickListener {

    public final RemoteCallHelper clickListener;

    public final PixelArtWrap pixelArt;

    public final int position;

    public PixelItemLongClickListener(RemoteCallHelper clickListener, PixelArtWrap pixelArt, int position) {
        this.clickListener = clickListener;
        this.pixelArt = pixelArt;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        RemoteCallHelper clickListener = this.clickListener;
        PixelArtWrap pixelArt = this.pixelArt;
        int position = this.position;

        // A null captured value throws here rather than reaching the helper.
        Intrinsics.checkNotNullParameter(clickListener, "$itemClickAdapter");
        Intrinsics.checkNotNullParameter(pixelArt, "$pixelArt");

        clickListener.onItemLongClick(pixelArt, position);
        // Returning true marks the long click as consumed, so no regular click follows it.
        return true;
    }

}
