/*
 * Stores each emitted DrawEvent on the shared OperateCreator and picks the matching PixelTool from
 * it, so later operations use the latest event and tool.
 */
package app.editor;

import androidx.lifecycle.Observer;
import app.draw.model.DrawEvent;
import operate.OperateCreator;
import tool.PixelTool;

public final class OperateCreatorObserver implements Observer {
    public final OperateCreator creator;

    public OperateCreatorObserver(OperateCreator operateCreator) {
        this.creator = operateCreator;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // A value that is not a DrawEvent fails here with ClassCastException.
        DrawEvent drawEvent = (DrawEvent) value;
        creator.drawEvent = drawEvent;
        creator.currentTool = PixelTool.of(drawEvent);
    }
}
