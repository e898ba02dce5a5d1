/*
 * Creates a cell's selected drawable, which differs from the unselected one only in its white
 * second color and 1 dp third value; setData later overwrites its color field with the slot's
 * color.
 */
package app.palette;

import android.graphics.Color;

import drawable.ColorDecorateDrawable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.DimenUtils;

public final class SelectDecorateFactory extends Lambda implements Function0 {

    public static final SelectDecorateFactory INSTANCE = new SelectDecorateFactory();

    @Override
    public final Object invoke() {
        // The same 1 dp value the preview swatch's foreground drawable is built with.
        float strokeWidth = DimenUtils.dpToPx(1);
        float cornerRadius = DimenUtils.dpToPx(4);

        return new ColorDecorateDrawable(
                Color.BLACK,
                Color.WHITE,
                strokeWidth,
                cornerRadius,
                ColorSelectView.cellSize,
                ColorSelectView.cellSize
        );
    }

    public SelectDecorateFactory() {
        super(0);
    }
}
