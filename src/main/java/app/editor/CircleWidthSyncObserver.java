/*
 * Observes the eraser width and keeps the main and overlay draw configs in step. Each change is
 * cast to Integer and written to eraserStrokeWidth in the transform of both holders.
 */
package app.editor;

import androidx.lifecycle.Observer;

import app.drawing.DrawCanvasHolder;
import draw.pixel.PixelDrawConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes each new eraser width into both the main and overlay configs. Updating only one would let
 * the two drawings erase with different widths.
 */
public final class CircleWidthSyncObserver implements Observer {

    public final DrawCanvasHolder pixelDrawKit;
    public final DrawCanvasHolder tempPixelDrawKit;

    public CircleWidthSyncObserver(DrawCanvasHolder pixelDrawKit, DrawCanvasHolder tempPixelDrawKit) {
	this.pixelDrawKit = pixelDrawKit;
	this.tempPixelDrawKit = tempPixelDrawKit;
    }

    @Override
    public final void onChanged(Object value) {
	// A null value passes the cast but fails the not-null check below with a NullPointerException,
	// so the observed LiveData must never hold null. The model's circleWidth starts at 1.
	Integer width = (Integer) value;
	Intrinsics.checkNotNullParameter(pixelDrawKit, "$pixelDrawKit");
	Intrinsics.checkNotNullParameter(tempPixelDrawKit, "$tempPixelDrawKit");
	PixelDrawConfig pixelDrawConfig = pixelDrawKit.transform;
	Intrinsics.checkNotNullExpressionValue(width, "it");
	pixelDrawConfig.eraserStrokeWidth = width;
	// The overlay is written right after the main config, within the same callback, so no other
	// main-thread code runs between the two writes.
	tempPixelDrawKit.transform.eraserStrokeWidth = width;
    }
}
