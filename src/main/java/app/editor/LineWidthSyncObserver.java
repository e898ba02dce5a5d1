/*
 * Observes the pen width and keeps the main and overlay draw configs in step. Each change is cast
 * to Integer and written to penStrokeWidth in the transform of both holders.
 */
package app.editor;

import androidx.lifecycle.Observer;

import app.drawing.DrawCanvasHolder;
import draw.pixel.PixelDrawConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes each new pen width into both the main and overlay configs. Updating only one would let
 * overlay shapes and main strokes differ in width.
 */
public final class LineWidthSyncObserver implements Observer {

    public final DrawCanvasHolder pixelDrawKit;
    public final DrawCanvasHolder tempPixelDrawKit;

    public LineWidthSyncObserver(DrawCanvasHolder pixelDrawKit, DrawCanvasHolder tempPixelDrawKit) {
	this.pixelDrawKit = pixelDrawKit;
	this.tempPixelDrawKit = tempPixelDrawKit;
    }

    @Override
    public final void onChanged(Object value) {
	// A null value passes the cast but fails the not-null check below with a NullPointerException,
	// so the observed LiveData must never hold null. The model's lineWidth starts at 1.
	Integer width = (Integer) value;
	Intrinsics.checkNotNullParameter(pixelDrawKit, "$pixelDrawKit");
	Intrinsics.checkNotNullParameter(tempPixelDrawKit, "$tempPixelDrawKit");
	PixelDrawConfig pixelDrawConfig = pixelDrawKit.transform;
	Intrinsics.checkNotNullExpressionValue(width, "it");
	pixelDrawConfig.penStrokeWidth = width;
	// The overlay width is written in the same callback as the main one, so a line shape drawn
	// right after the change already uses the new width.
	tempPixelDrawKit.transform.penStrokeWidth = width;
    }
}
