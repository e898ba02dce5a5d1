/*
 * Applies editor events to the pixel view's buffer canvas. A DrawOperatesEvent rebuilds the buffer
 * from its source bitmap plus a full list of operates, while a DrawOperateEvent draws one operate
 * onto the buffer as it stands; any other event is ignored. Both paths clear the view's
 * currentOperate and invalidate the view so it redraws from the updated buffer.
 */
package app.editor;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.lifecycle.Observer;
import app.draw.model.EditorEvent;
import app.drawing.DrawCanvasHolder;
import operate.BaseOperate;
import draw.pixel.PixelOperateView;

public final class PixelDrawObserver implements Observer {
    public final PixelDrawComponent owner;

    public PixelDrawObserver(PixelDrawComponent pixelDrawComponent) {
        this.owner = pixelDrawComponent;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        EditorEvent editorEvent = (EditorEvent) value;
        if (editorEvent instanceof EditorEvent.DrawOperatesEvent) {
            PixelOperateView pixelOperateView = owner.pixelDrawView;
            Iterable operates = ((EditorEvent.DrawOperatesEvent) editorEvent).operates;
            DrawCanvasHolder holder = pixelOperateView.bufferHolder;
            // Clear the canvas, redraw the base bitmap and replay every operate on top of it
            holder.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Clearing before this redraw keeps pixels of operates no longer in the list from
            // surviving wherever the source bitmap is transparent.
            holder.canvas.drawBitmap(holder.sourceBitmap, 0.0F, 0.0F, holder.getPixelPaint());
            for (BaseOperate operate : (Iterable<BaseOperate>) operates) {
                operate.replay(holder.canvas, holder.getPaint(), holder.bitmap);
            }
            pixelOperateView.operateHelper.currentOperate = null;
            pixelOperateView.invalidate();
        } else if (editorEvent instanceof EditorEvent.DrawOperateEvent) {
            PixelOperateView pixelOperateView = owner.pixelDrawView;
            BaseOperate operate = ((EditorEvent.DrawOperateEvent) editorEvent).operate;
            DrawCanvasHolder holder = pixelOperateView.bufferHolder;
            // Uses draw rather than replay and no clear, so the new operate lands on top of what
            // the buffer already holds.
            operate.draw(holder.canvas, holder.getPaint(), holder.bitmap);
            pixelOperateView.operateHelper.currentOperate = null;
            pixelOperateView.invalidate();
        }
    }
}
