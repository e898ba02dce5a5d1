/*
 * Base class of the drawing operations. Subclasses put all their pixel work in draw, and replay
 * falls back to draw, so re-running the history gives the same result.
 */
package operate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One drawing operation (a stroke, a fill, a shape, a clear). It keeps the colour and width it was
 * made with, so drawing it again gives the same pixels: it is drawn each frame while in progress,
 * once for good, and again when the drawing is replayed after an undo.
 */
public abstract class BaseOperate {
    /** Draws the operation into the canvas, which draws on the given bitmap, with the shared paint. */
    public abstract void draw(Canvas canvas, Paint paint, Bitmap bitmap);

    /** Draws it again when the drawing is rebuilt. */
    public void replay(Canvas canvas, Paint paint, Bitmap bitmap) {
        // A subclass may override replay where a redraw has to differ from the first draw.
        draw(canvas, paint, bitmap);
    }
}
