/*
 * An operation that wipes the layer. CLEAR ignores the paint and the bitmap, so in a replay
 * everything drawn before it disappears.
 */
package operate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

/** Clears the whole layer to transparent. */
public final class ResetOperate extends BaseOperate {
    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }
}
