/*
 * One-shot layout listener that waits for a row's image view to be laid out, then loads that row's
 * thumbnail at the view's new size.
 */
package ui.pixel;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import app.pixelart.data.PixelArtWrap;

import kotlin.jvm.internal.Intrinsics;

public final class PixelLayoutChangeListener implements View.OnLayoutChangeListener {

    public final PixelViewHolder holder;

    public final PixelArtWrap pixelArt;

    public final ShapeableImageView imageView;

    public PixelLayoutChangeListener(PixelViewHolder holder, PixelArtWrap pixelArt, ShapeableImageView imageView) {
        this.holder = holder;
        this.pixelArt = pixelArt;
        this.imageView = imageView;

    }

    @Override
    public final void onLayoutChange(View view,
                                     int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removed first, so later layout passes, such as when the holder is reused for another
        // art, do not load this art again.
        view.removeOnLayoutChangeListener(this);
        holder.loadThumbnail(pixelArt, imageView.getWidth(), imageView.getHeight());
    }

}
