/*
 * Builds the one outline drawable shared by all cells: white first color, transparent second, a
 * zero third value, the 4 dp value and a cell-sized square.
 */
package app.palette;

import android.graphics.Color;

import drawable.ColorDecorateDrawable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.DimenUtils;

public final class OutlineDecorateFactory extends Lambda implements Function0 {

    public static final OutlineDecorateFactory INSTANCE = new OutlineDecorateFactory();

    @Override
    public final Object invoke() {
        // The same 4 dp value the select and unselect drawables use, so the layers line up.
        float cornerRadius = DimenUtils.dpToPx(4);
        float size = ColorSelectView.cellSize;

        return new ColorDecorateDrawable(
                Color.WHITE,
                Color.TRANSPARENT,
                0.0F,
                cornerRadius,
                size,
                size
        );
    }

    public OutlineDecorateFactory() {
        super(0);
    }
}
