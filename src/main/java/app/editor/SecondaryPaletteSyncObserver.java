package app.editor;

import androidx.lifecycle.Observer;

import app.drawing.DrawCanvasHolder;
import draw.pixel.PixelDrawConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes each new pen width into both the main and overlay configs. Updating only one would let
 * overlay shapes and main strokes differ in width.
 */
public final class SecondaryPaletteSyncObserver implements Observer {

    public final DrawCanvasHolder pixelDrawKit;
    public final DrawCanvasHolder tempPixelDrawKit;

    public SecondaryPaletteSyncObserver(DrawCanvasHolder drawCanvasHolder, DrawCanvasHolder drawCanvasHolder2) {
	this.pixelDrawKit = drawCanvasHolder;
	this.tempPixelDrawKit = drawCanvasHolder2;
    }

    @Override
    public final void onChanged(Object value) {
	Integer width = (Integer) value;
	Intrinsics.checkNotNullParameter(pixelDrawKit, "$pixelDrawKit");
	Intrinsics.checkNotNullParameter(tempPixelDrawKit, "$tempPixelDrawKit");
	PixelDrawConfig pixelDrawConfig = pixelDrawKit.transform;
	Intrinsics.checkNotNullExpressionValue(width, "it");
	pixelDrawConfig.penStrokeWidth = width;
	tempPixelDrawKit.transform.penStrokeWidth = width;
    }
}
