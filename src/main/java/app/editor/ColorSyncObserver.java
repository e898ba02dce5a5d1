/*
 * Observes the draw colour and keeps the main and overlay draw configs in step. Each change is
 * cast to Integer and written to drawColor in the transform of both holders.
 */
package app.editor;

import androidx.lifecycle.Observer;

import app.drawing.DrawCanvasHolder;
import draw.pixel.PixelDrawConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes each new draw color into both the main and overlay configs, so a shape drawn on the
 * overlay uses the same color as the main drawing.
 */
public final class ColorSyncObserver implements Observer {

    public final DrawCanvasHolder pixelDrawKit;
    public final DrawCanvasHolder tempPixelDrawKit;

    public ColorSyncObserver(DrawCanvasHolder pixelDrawKit, DrawCanvasHolder tempPixelDrawKit) {
	this.pixelDrawKit = pixelDrawKit;
	this.tempPixelDrawKit = tempPixelDrawKit;
    }

    @Override
    public final void onChanged(Object value) {
	// A null value passes the cast but fails the not-null check below with a NullPointerException.
	// The model's colorLiveData starts at Color.BLACK, so it is set from the first value on.
	Integer color = (Integer) value;
	Intrinsics.checkNotNullParameter(pixelDrawKit, "$pixelDrawKit");
	Intrinsics.checkNotNullParameter(tempPixelDrawKit, "$tempPixelDrawKit");
	PixelDrawConfig pixelDrawConfig = pixelDrawKit.transform;
	Intrinsics.checkNotNullExpressionValue(color, "it");
	pixelDrawConfig.drawColor = color;
	// Both writes happen in the same callback, so the two configs never hold different colours
	// between frames.
	tempPixelDrawKit.transform.drawColor = color;
    }
}
