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
}
