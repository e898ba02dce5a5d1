/*
 * Sits between a drawing view's touch stream and the operation classes. ACTION_DOWN snapshots the
 * main canvas and builds an operation, ACTION_MOVE grows it, ACTION_UP passes it to the listener,
 * and ACTION_CANCEL drops it and restores the snapshot. The class never draws an operation itself.
 */
package operate;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.MotionEvent;

import app.draw.model.DrawEvent;
import app.drawing.DrawCanvasHolder;
import draw.pixel.PixelDrawConfig;
import tool.PixelTool;

/**
 * Turns the touches on a drawing view into an operation of the current tool ({@link #drawEvent},
 * the pen when none is set). On the main canvas: pen and eraser strokes and bucket fills; on the
 * shape overlay: the chosen shape, from the pixel pressed to the pixel under the finger. The
 * operation in progress is {@link #currentOperate}; when the finger is lifted it is handed to the
 * listener. A gesture taken by a pinch (ACTION_CANCEL) is dropped, and the canvas gets back the
 * pixels it had when the gesture began. Colour and widths are read from the holder's settings when
 * the operation starts.
 */
public class OperateCreator {
    public final OperateListener listener;
    public BaseOperate currentOperate;
    public PixelTool currentTool;
    public DrawEvent drawEvent;
    /** The main canvas as it was when the gesture began. */
    private Bitmap before;

    public OperateCreator(OperateListener listener) {
        this.listener = listener;
    }

    public final void handleTouch(MotionEvent event, float scale, DrawCanvasHolder holder, boolean mainCanvas) {
        // Screen coordinates become canvas pixels by dividing by the zoom and truncating: x 25.0
        // at scale 10 is pixel 2, and -5.0 also gives 0 because the cast rounds toward zero.
        int x = (int) (event.getX() / scale);
        int y = (int) (event.getY() / scale);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The copy is immutable and only made for the main canvas. The overlay gets null,
                // so a cancel there restores nothing.
                before = mainCanvas ? holder.bitmap.copy(holder.bitmap.getConfig(), false) : null;
                // A null drawEvent means the pen. create returns null for tools it does not
                // handle, and the later steps then do nothing.
                currentOperate = create(drawEvent == null ? DrawEvent.PenEvent.instance : drawEvent, x, y, holder.transform, mainCanvas);
                break;
            case MotionEvent.ACTION_MOVE:
                // A pen collects each new pixel. A shape only moves its far corner, so the pressed
                // pixel stays as rect's left and top.
                if (currentOperate instanceof PenOperate) {
                    ((PenOperate) currentOperate).addPoint(x, y);
                } else if (currentOperate instanceof PixelOperate) {
                    ((PixelOperate) currentOperate).rect.right = x;
                    ((PixelOperate) currentOperate).rect.bottom = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only an operation that was actually built reaches the listener.
                if (currentOperate != null) {
                    listener.onOperateChanged(currentOperate);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                currentOperate = null;
                if (before != null) {
                    // CLEAR wipes the canvas first so pixels painted during the gesture do not
                    // show through the transparent areas of the restored copy.
                    holder.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    holder.canvas.drawBitmap(before, 0f, 0f, null);
                }
                break;
            default:
                break;
        }
    }

    private static BaseOperate create(DrawEvent tool, int x, int y, PixelDrawConfig config, boolean mainCanvas) {
        // Off the main canvas only shape tools build an operation. On the main canvas the reverse
        // holds: shape tools fall through to null.
        if (!mainCanvas) {
            return tool instanceof DrawEvent.ShapeEvent
                    ? new PixelOperate((DrawEvent.ShapeEvent) tool, x, y, config.drawColor,
                    tool instanceof DrawEvent.ShapeEvent.CircleSelectedEvent ? config.eraserStrokeWidth : config.penStrokeWidth)
                    : null;
        }
        if (tool instanceof DrawEvent.PenEvent || tool instanceof DrawEvent.EraserEvent) {
            boolean eraser = tool instanceof DrawEvent.EraserEvent;
            PenOperate stroke = new PenOperate(eraser ? 0 : config.drawColor, eraser ? config.eraserStrokeWidth : config.penStrokeWidth);
            stroke.addPoint(x, y);
            return stroke;
        } else if (tool instanceof DrawEvent.BucketEvent) {
            return new BucketOperate(x, y, config.drawColor);
        }
        return null;
    }
}
