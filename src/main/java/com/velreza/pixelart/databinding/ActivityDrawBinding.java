/*
 * Binds the drawing screen's layout. inflate builds the FrameLayout root from activity_draw with
 * no parent, and the constructor looks up each child by id, wrapping the included canvas, toolbar
 * and palette in their own bindings.
 */
package com.velreza.pixelart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velreza.pixelart.R;

import app.databinding.ToolbarBinding;
import databinding.PaletteBinding;

/** The drawing screen (layout activity_draw): the canvas container, the tool panel host, the toolbar and the palette. */
public final class ActivityDrawBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final PixelDrawBinding pixelDraw;
    public final FrameLayout flToolHost;
    public final ToolbarBinding toolbar;
    public final PaletteBinding palette;

    private ActivityDrawBinding(FrameLayout root) {
        this.root = root;
        // The container view is handed to its binding, which casts it to PixelDrawContainer.
        this.pixelDraw = PixelDrawBinding.bind(root.findViewById(R.id.pixel_draw));
        this.flToolHost = root.findViewById(R.id.fl_tool_host);
        this.toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        this.palette = PaletteBinding.bind(root.findViewById(R.id.palette));
    }

    public static ActivityDrawBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied here; setContentView
        // in BaseActivity attaches the root later.
        return new ActivityDrawBinding((FrameLayout) inflater.inflate(R.layout.activity_draw, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
