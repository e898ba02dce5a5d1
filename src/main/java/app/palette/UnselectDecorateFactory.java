/*
 * Creates a cell's unselected drawable with black and transparent colors, a zero third value and
 * the cell size; setData recolors it white for empty slots or to the slot's color.
 */
package app.palette;

import android.graphics.Color;

import drawable.ColorDecorateDrawable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.DimenUtils;

public final class UnselectDecorateFactory extends Lambda implements Function0 {

    public static final UnselectDecorateFactory INSTANCE = new UnselectDecorateFactory();

    @Override
    public final Object invoke() {
        // Matches the 4 dp value of the outline and selected drawables so all layers share one
        // shape.
        float cornerRadius = DimenUtils.dpToPx(4);

        return new ColorDecorateDrawable(
                Color.BLACK,
                Color.TRANSPARENT,
                0.0F,
                cornerRadius,
                ColorSelectView.cellSize,
                ColorSelectView.cellSize
        );
    }

    public UnselectDecorateFactory() {
        super(0);
    }
}
