/*
 * One observer class whose index picks the work; any index other than 2 ignores the value.
 */
package observers;

import java.util.List;

import androidx.lifecycle.Observer;

import app.palette.ColorPaletteController;
import app.palette.ColorSelectAdapter;
import app.palette.ColorSelectData;

/** An observer whose job is chosen by its index: 2 = the palette's loaded colours fill its adapter. */
public final class IndexedObserver implements Observer<Object> {
    public final Object owner;
    public final int index;

    public IndexedObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        if (index == 2) {
            // Index 2 requires the owner to be a ColorPaletteController. The new list replaces the
            // adapter's items wholesale, followed by a full refresh.
            ColorSelectAdapter adapter = ((ColorPaletteController) owner).getAdapter();
            adapter.items.clear();
            adapter.items.addAll((List<ColorSelectData>) value);
            adapter.notifyDataSetChanged();
        }
    }
}
