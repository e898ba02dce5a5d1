/*
 * Opens the color picker from the preview swatch; a picked color becomes the drawing color and
 * clears the grid selection without changing any slot.
 */
package app.palette;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OpenColorPickerListener implements View.OnClickListener {

    public final ColorPaletteController owner;

    public OpenColorPickerListener(ColorPaletteController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.showColorPicker(new ClearSelectionLambda(owner));
    }
}
