/*
 * Runs after a color is picked from the preview swatch and clears whichever grid cell is marked
 * selected, since the new color need not match that cell.
 */
package app.palette;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearSelectionLambda extends Lambda implements Function1 {

    public final ColorPaletteController owner;

    public ClearSelectionLambda(ColorPaletteController controller) {
        super(1);
        this.owner = controller;
    }

    @Override
    public final Object invoke(Object pickedColor) {
        ((Number) pickedColor).intValue();

        ColorSelectAdapter adapter = owner.getAdapter();
        // getOrNull yields null when selectedPosition is -1 or past the list, so a repeated pick
        // does nothing; e.g. selectedPosition 4 unmarks item 4, refreshes row 4, then resets to
        // -1.
        ColorSelectData selectedData = CollectionsKt.getOrNull(adapter.items, adapter.selectedPosition);
        if (selectedData != null) {
            selectedData.isSelected = false;
            adapter.refreshItem(adapter.selectedPosition);
            adapter.selectedPosition = -1;
        }
        return Unit.INSTANCE;
    }
}
