package operate;

import java.util.ArrayList;
import java.util.List;

/** The drawing's operations in order (what undo takes back) and the ones taken back (what redo draws again). */
public final class OperateStack {
    public final List<BaseOperate> operates = new ArrayList<>();
    public final List<BaseOperate> undone = new ArrayList<>();

    /** Records a finished operation; a new one makes what was undone unreachable. */
    public void addOperate(BaseOperate operate) {
        if (operate == null) {
            return;
        }
        operates.add(operate);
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
        if (operates.isEmpty()) {
            return null;
        }
        BaseOperate operate = operates.remove(operates.size() - 1);
        undone.add(operate);
        return operate;
    }

    /** Puts back the operation undone last (null when there is none). */
    public BaseOperate redo() {
        if (undone.isEmpty()) {
            return null;
        }
        BaseOperate operate = undone.remove(undone.size() - 1);
        operates.add(operate);
        return operate;
    }
}
