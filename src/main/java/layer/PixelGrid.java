/*
 * Holds a grid's column and row counts, line width and visibility. Only visible can change after
 * construction, and the foreground layer reads it on every draw.
 */
package layer;

/** The grid over a drawing: one line between each two canvas pixels, shown when visible. */
public final class PixelGrid {
    public final int width;
    public final int height;
    /** The line width in screen pixels. */
    public final int lineWidth;
    public boolean visible;

    public PixelGrid(int width, int height, int lineWidth) {
        this.width = width;
        this.height = height;
        this.lineWidth = lineWidth;
    }
}
