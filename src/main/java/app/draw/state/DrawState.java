/*
 * An immutable pair of flags. The model's refresh builds a new one after each change to the stack
 * rather than altering an existing one.
 */
package app.draw.state;

/** What the drawing's operation stack allows: undo when something is drawn, redo when something was undone. */
public final class DrawState {
    public final boolean canUndo;
    public final boolean canRedo;

    public DrawState(boolean canUndo, boolean canRedo) {
        this.canUndo = canUndo;
        this.canRedo = canRedo;
    }
}
