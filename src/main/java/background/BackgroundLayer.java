/*
 * A Drawable that paints a BackgroundConfig as one filled rectangle, using a single reused Paint.
 * A colour filter is applied to that paint and so alters the fill, while alpha calls change
 * nothing.
 */
package background;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The drawable behind a drawing: fills its bounds with the config's colour, read at each draw.
 */
public class BackgroundLayer extends Drawable {
    public final BackgroundConfig config;
    private final Paint paint = new Paint();

    public BackgroundLayer(BackgroundConfig config) {
        this.config = config;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(config.color);
        canvas.drawRect(getBounds(), paint);
    }

    /** The colour alone decides what is drawn. */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT, because the config's colour may carry any alpha, so the view system can't
        // assume the area is fully covered.
        return PixelFormat.TRANSLUCENT;
    }
}
