/*
 * Shows a bitmap scaled to whatever bounds it is given, sampling the nearest pixel so enlarged
 * pixel art keeps hard edges. The alpha and colour filter go into the one paint that every draw
 * uses.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Draws a bitmap stretched over its bounds without filtering, so every pixel stays a crisp square. */
public class PixelBitmapDrawable extends Drawable {
    public final Bitmap bitmap;
    private final Paint paint = new Paint();

    public PixelBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // With filtering off, sampling is nearest-neighbour: a 16-pixel-wide bitmap in 160-pixel
        // bounds shows each pixel as a 10 × 10 block.
        paint.setFilterBitmap(false);
        paint.setAntiAlias(false);
        paint.setDither(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rectangle takes the whole bitmap and stretches it to the bounds without
        // keeping its aspect ratio.
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
