/*
 * Draws a rounded rectangle of a fixed size. draw rebuilds one RectF and reuses one Paint, first
 * to fill and then to stroke. The colour filter set on that Paint applies to both passes.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle of its own size at (0, 0), filled with {@link #color} and, when the stroke
 * width is above 0, outlined inside its edge with the stroke colour.
 */
public class ColorDecorateDrawable extends Drawable {
    /**
     * color is the only field that can change, so a caller can change the fill, while the stroke
     * and the size stay fixed.
     */
    public int color;
    public final int strokeColor;
    public final float strokeWidth;
    public final float radius;
    public final float width;
    public final float height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ColorDecorateDrawable(int color, int strokeColor, float strokeWidth, float radius, float width, float height) {
        this.color = color;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half the stroke keeps the outline
        // inside the size. Example: width 40, height 20 and stroke 2 give the rect (1, 1, 39, 19).
        float inset = strokeWidth / 2;
        rect.set(inset, inset, width - inset, height - inset);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A width of 0 would draw a one-pixel hairline in Paint, so 0 or less draws the fill
        // alone.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // The float size is truncated, so 40.7 is reported as 40.
        return (int) width;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave pixels uncovered and the
        // colours may carry alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
