/*
 * Describes a shape dragged on the overlay and draws it as plotted squares of its width. It draws
 * a line between the two corners as given, a rectangle as four lines round the sorted box, or an
 * ellipse outline inside that box.
 */
package operate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.draw.model.DrawEvent;
import app.drawing.PaintUtils;

/**
 * A shape drawn on the overlay: a straight line, a rectangle or a circle through the corners of
 * {@link #rect} (in canvas pixels, corners included; the rect may be inverted while it is dragged).
 * Its colour can change while it is pending.
 */
public final class PixelOperate extends BaseOperate {
    public final DrawEvent.ShapeEvent shape;
    public final Rect rect;
    public final int width;
    public int color;

    public PixelOperate(DrawEvent.ShapeEvent shape, int x, int y, int color, int width) {
        this.shape = shape;
        this.rect = new Rect(x, y, x, y);
        this.color = color;
        this.width = Math.max(width, 1);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
        PaintUtils.resetPaint(paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        int left = Math.min(rect.left, rect.right);
        int right = Math.max(rect.left, rect.right);
        int top = Math.min(rect.top, rect.bottom);
        int bottom = Math.max(rect.top, rect.bottom);
        if (shape instanceof DrawEvent.ShapeEvent.StraightLineSelectedEvent) {
            // The line keeps the raw corners, running from the pressed pixel toward the finger;
            // the other shapes need the corners sorted.
            PenOperate.line(canvas, paint, rect.left, rect.top, rect.right, rect.bottom, width);
        } else if (shape instanceof DrawEvent.ShapeEvent.CircleSelectedEvent) {
            ellipse(canvas, paint, left, top, right, bottom);
        } else {
            PenOperate.line(canvas, paint, left, top, right, top, width);
            PenOperate.line(canvas, paint, right, top, right, bottom, width);
            PenOperate.line(canvas, paint, right, bottom, left, bottom, width);
            PenOperate.line(canvas, paint, left, bottom, left, top, width);
        }
    }

    /** The outline of the ellipse inscribed in [x0..x1] × [y0..y1] (Bresenham's ellipse in a rectangle). */
    private void ellipse(Canvas canvas, Paint paint, int x0, int y0, int x1, int y1) {
        // a and b are the distances between the box's edges, held in long so that 8·a·a cannot
        // overflow for large boxes. b1 first holds the parity of b.
        long a = x1 - x0;
        long b = y1 - y0;
        long b1 = b & 1;
        double dx = 4 * (1.0 - a) * b * b;
        double dy = 4 * (b1 + 1) * a * a;
        double err = dx + dy + b1 * a * a;
        // y0 and y1 move to the middle row, or to the two middle rows when b is odd. The loop then
        // walks y0 down and y1 up.
        y0 += (int) ((b + 1) / 2);
        y1 = y0 - (int) b1;
        a = 8 * a * a;
        b1 = 8 * b * b;
        // Each pass plots four mirrored points and steps y outward, x inward, or both. For the box
        // 0..4 × 0..2 it plots (0,1) and (4,1), then (1,0), (3,0), (1,2) and (3,2), then (2,0) and
        // (2,2).
        do {
            PenOperate.plot(canvas, paint, x1, y0, width);
            PenOperate.plot(canvas, paint, x0, y0, width);
            PenOperate.plot(canvas, paint, x0, y1, width);
            PenOperate.plot(canvas, paint, x1, y1, width);
            double e2 = 2 * err;
            if (e2 <= dy) {
                y0++;
                y1--;
                dy += a;
                err += dy;
            }
            if (e2 >= dx || 2 * err > dy) {
                x0++;
                x1--;
                dx += b1;
                err += dx;
            }
        } while (x0 <= x1);
        // This loop finishes the tips of very narrow boxes. For 0..0 × 0..4 the main loop stops
        // after one pass, and this loop fills column 0 from row 0 to row 4.
        while (y0 - y1 <= b) {
            PenOperate.plot(canvas, paint, x0 - 1, y0, width);
            PenOperate.plot(canvas, paint, x1 + 1, y0++, width);
            PenOperate.plot(canvas, paint, x0 - 1, y1, width);
            PenOperate.plot(canvas, paint, x1 + 1, y1--, width);
        }
    }
}
