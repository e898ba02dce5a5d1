/*
 * Flood-fills from a seed pixel. It copies the bitmap's pixels into an array, spreads
 * breadth-first to the four neighbours that still hold the seed's original colour, and writes the
 * array back in one call.
 */
package operate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayDeque;

/** Fills the 4-connected region of the seed pixel's colour with the bucket's colour. */
public final class BucketOperate extends BaseOperate {
    public final int x;
    public final int y;
    public final int color;

    public BucketOperate(int x, int y, int color) {
        this.x = x;
        this.y = y;
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int target = pixels[y * width + x];
        // Without this return the fill would never end, because filled pixels would still match
        // the target and be queued again.
        if (target == color) {
            return;
        }
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * width + x);
        while (!queue.isEmpty()) {
            int index = queue.poll();
            // A pixel can be queued by several neighbours; on later visits it already holds the
            // new colour and is skipped.
            if (pixels[index] != target) {
                continue;
            }
            pixels[index] = color;
            int px = index % width;
            int py = index / width;
            // The edge checks use the column and row, so index - 1 never wraps to the last pixel
            // of the row above.
            if (px > 0) queue.add(index - 1);
            if (px < width - 1) queue.add(index + 1);
            if (py > 0) queue.add(index - width);
            if (py < height - 1) queue.add(index + width);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
