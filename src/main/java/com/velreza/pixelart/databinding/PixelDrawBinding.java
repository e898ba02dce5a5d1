/*
 * Wraps a PixelDrawContainer as a view binding. bind casts the given view, so any other view type
 * throws ClassCastException, and getRoot returns the container under its own type.
 */
package com.velreza.pixelart.databinding;

import android.view.View;

import com.velreza.pixelart.pages.draw.view.PixelDrawContainer;

/** The drawing's zoomable container (layout pixel_draw). */
public final class PixelDrawBinding implements androidx.viewbinding.ViewBinding {
    private final PixelDrawContainer root;

    private PixelDrawBinding(PixelDrawContainer root) {
        this.root = root;
    }

    public static PixelDrawBinding bind(View root) {
        return new PixelDrawBinding((PixelDrawContainer) root);
    }

    @Override
    public PixelDrawContainer getRoot() {
        return root;
    }
}
