/*
 * Records a stroke as the distinct pixels the finger passed. It redraws the stroke by plotting the
 * first point and then joining each later point to the one before with a Bresenham line, so fast
 * moves that skip pixels still leave an unbroken stroke.
 */
package operate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import app.drawing.PaintUtils;

/**
 * A pen or eraser stroke: the pixels under the finger, joined by straight lines, each painted as a
 * width × width square in the stroke's colour. The eraser is a stroke in colour 0, which the
 * paint's SRC mode writes as transparent.
 */
public final class PenOperate extends BaseOperate {
    public final int color;
    public final int width;
    public final List<int[]> points = new ArrayList<>();

    public PenOperate(int color, int width) {
        this.color = color;
        // A width below 1 is raised to 1, so every point paints at least its own pixel.
        this.width = Math.max(width, 1);
    }

    /** Adds the pixel under the finger, unless it is the last one added. */
    public void addPoint(int x, int y) {
        // Only a repeat of the last point is dropped; going back to an earlier pixel adds it
        // again.
        if (!points.isEmpty()) {
            int[] last = points.get(points.size() - 1);
            if (last[0] == x && last[1] == y) {
                return;
            }
        }
        points.add(new int[]{x, y});
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
        PaintUtils.resetPaint(paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        int[] previous = null;
        for (int[] point : points) {
            if (previous == null) {
                plot(canvas, paint, point[0], point[1], width);
            } else {
                line(canvas, paint, previous[0], previous[1], point[0], point[1], width);
            }
            previous = point;
        }
    }

    /** Paints a width × width square centred on the pixel. */
    static void plot(Canvas canvas, Paint paint, int x, int y, int width) {
        // Odd widths centre exactly, while even widths lean right and down: at x 5, width 3 covers
        // 4 to 6 and width 4 covers 4 to 7.
        int left = x - (width - 1) / 2;
        int top = y - (width - 1) / 2;
        canvas.drawRect(left, top, left + width, top + width, paint);
    }

    /** Bresenham's line from (x0, y0) to (x1, y1), both ends included. */
    static void line(Canvas canvas, Paint paint, int x0, int y0, int x1, int y1, int width) {
        int dx = Math.abs(x1 - x0);
        int dy = -Math.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1;
        int sy = y0 < y1 ? 1 : -1;
        // err tracks the distance from the ideal line. From (0,0) to (3,1) the steps plot (0,0),
        // (1,0), (2,1), (3,1).
        int err = dx + dy;
        while (true) {
            plot(canvas, paint, x0, y0, width);
            if (x0 == x1 && y0 == y1) {
                return;
            }
            int e2 = 2 * err;
            if (e2 >= dy) {
                err += dy;
                x0 += sx;
            }
            if (e2 <= dx) {
                err += dx;
                y0 += sy;
            }
        }
    }
}
