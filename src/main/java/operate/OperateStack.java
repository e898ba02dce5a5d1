/*
 * Two lists act as stacks. undo moves the last done operation onto undone, redo moves it back, and
 * recording a new operation empties undone.
 */
package operate;

import java.util.ArrayList;
import java.util.List;

/** The drawing's operations in order (what undo takes back) and the ones taken back (what redo draws again). */
public final class OperateStack {
    public final List<BaseOperate> operates = new ArrayList<>();
    public final List<BaseOperate> undone = new ArrayList<>();

    /** Records a finished operation; a new one makes what was undone unreachable. */
    public void addOperate(BaseOperate operate) {
        // Null, as from a tool that built nothing, is ignored and leaves the redo history intact.
        if (operate == null) {
            return;
        }
        operates.add(operate);
        // With [A, B] done and C undone, adding D leaves [A, B, D] and nothing to redo, since C
        // was drawn on a state that no longer exists.
        undone.clear();
    }

    public boolean canUndo() {
        return !operates.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    /** Takes back the last operation (null when there is none); it can then be redone. */
    public BaseOperate undo() {
        return moveLast(operates, undone);
    }

    /** Puts back the operation undone last (null when there is none). */
    public BaseOperate redo() {
        return moveLast(undone, operates);
    }

    /** Moves the last operation of one list to the end of the other; null when the first is empty. */
    private static BaseOperate moveLast(List<BaseOperate> from, List<BaseOperate> to) {
        if (from.isEmpty()) {
            return null;
        }
        BaseOperate operate = from.remove(from.size() - 1);
        to.add(operate);
        return operate;
    }
}
