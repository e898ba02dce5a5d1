/*
 * Click handler for one row. It passes the art and the adapter position captured at bind time to
 * RemoteCallHelper.onItemClick.
 */
package ui.pixel;

import android.view.View;

import app.pixelart.data.PixelArtWrap;
import app.support.RemoteCallHelper;

import kotlin.jvm.internal.Intrinsics;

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

        // Both captured values are checked before use; a null throws here instead of reaching the
        // helper.
        Intrinsics.checkNotNullParameter(clickListener, "$itemClickAdapter");
        Intrinsics.checkNotNullParameter(pixelArt, "$pixelArt");

        clickListener.onItemClick(pixelArt, position);
    }
}
