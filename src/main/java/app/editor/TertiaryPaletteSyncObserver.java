package app.editor;

import androidx.lifecycle.Observer;

import app.drawing.DrawCanvasHolder;
import draw.pixel.PixelDrawConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes each new eraser width into both the main and overlay configs. Updating only one would let
 * the two drawings erase with different widths.
 */
public final class TertiaryPaletteSyncObserver implements Observer {

    public final DrawCanvasHolder pixelDrawKit;
    public final DrawCanvasHolder tempPixelDrawKit;

    public TertiaryPaletteSyncObserver(DrawCanvasHolder drawCanvasHolder, DrawCanvasHolder drawCanvasHolder2) {
	this.pixelDrawKit = drawCanvasHolder;
	this.tempPixelDrawKit = drawCanvasHolder2;
    }

    @Override
    public final void onChanged(Object value) {
	DrawCanvasHolder drawCanvasHolder = this.pixelDrawKit;
	DrawCanvasHolder drawCanvasHolder2 = this.tempPixelDrawKit;
	Integer width = (Integer) value;
	Intrinsics.checkNotNullParameter(drawCanvasHolder, "$pixelDrawKit");
	Intrinsics.checkNotNullParameter(drawCanvasHolder2, "$tempPixelDrawKit");
	PixelDrawConfig pixelDrawConfig = drawCanvasHolder.transform;
	Intrinsics.checkNotNullExpressionValue(width, "it");
	pixelDrawConfig.eraserStrokeWidth = width;
	drawCanvasHolder2.transform.eraserStrokeWidth = width;
    }
}
