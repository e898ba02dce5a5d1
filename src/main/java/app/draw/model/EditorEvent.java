/*
 * Carries a redraw request from undo or redo to the canvas through the model's pixelDraw LiveData.
 * Undo sends the full list of operations that remain, because an operation can't be taken out of a
 * bitmap. Redo sends only the one operation to draw again.
 */
package app.draw.model;

import java.util.List;

import operate.BaseOperate;

/** A redraw of the drawing asked for by the model's operation stack (undo / redo). */
public abstract class EditorEvent {

    /** Redraw from the loaded layer: the buffer is cleared, the layer drawn, and these operates replayed in order. */
    public static final class DrawOperatesEvent extends EditorEvent {
        public final List<BaseOperate> operates;

        public DrawOperatesEvent(List<BaseOperate> operates) {
            this.operates = operates;
        }
    }

    /** Draw one operate over the current drawing. */
    public static final class DrawOperateEvent extends EditorEvent {
        public final BaseOperate operate;

        public DrawOperateEvent(BaseOperate operate) {
            this.operate = operate;
        }
    }
}
