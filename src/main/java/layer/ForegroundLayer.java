/*
 * Draws the pixel grid as lines across the drawing's bounds, spaced by the grid's column and row
 * counts so each canvas pixel gets one cell. Nothing is drawn while the grid is hidden.
 */
package layer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The drawable over a drawing: its pixel grid, when the grid is visible. */
public class ForegroundLayer extends Drawable {
    public final PixelGrid grid;
    private final Paint paint = new Paint();

    public ForegroundLayer(PixelGrid grid) {
        this.grid = grid;
        paint.setColor(0x66000000);
        paint.setStrokeWidth(grid.lineWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!grid.visible) {
            return;
        }
        Rect bounds = getBounds();
        for (int i = 1; i < grid.width; i++) {
            // Float division keeps the lines evenly placed when the bounds are not a multiple of
            // the grid: 100 screen pixels over 3 columns puts lines at 33.3 and 66.7. Starting at
            // 1 and stopping before width leaves out the outer edges.
            float x = bounds.left + i * bounds.width() / (float) grid.width;
            canvas.drawLine(x, bounds.top, x, bounds.bottom, paint);
        }
        for (int i = 1; i < grid.height; i++) {
            float y = bounds.top + i * bounds.height() / (float) grid.height;
            canvas.drawLine(bounds.left, y, bounds.right, y, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
