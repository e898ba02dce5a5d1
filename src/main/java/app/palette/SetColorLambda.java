/*
 * Runs after a color is picked for an empty slot: writes it into that slot through the adapter and
 * saves the whole slot list.
 */
package app.palette;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetColorLambda extends Lambda implements Function1 {

    public final ColorPaletteController owner;
    public final int position;

    public SetColorLambda(ColorPaletteController controller, int position) {
        super(1);
        this.owner = controller;
        this.position = position;
    }

    @Override
    public final Object invoke(Object pickedColor) {
        int color = ((Number) pickedColor).intValue();
        owner.getAdapter().selectItem(this.position, color);
        // Saving after selectItem stores the list that already holds the new color.
        owner.getActivityViewModel().saveColor(owner.getAdapter().items);
        return Unit.INSTANCE;
    }
}
