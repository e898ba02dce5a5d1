/*
 * Recolors the swatch's foreground drawable in place whenever the drawing color changes, then
 * writes the color's hex text into the label. The drawable is the same instance set on the swatch
 * view, so it only needs to redraw itself.
 */
package app.palette;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.Locale;

import databinding.PaletteBinding;
import drawable.ColorDecorateDrawable;
import kotlin.jvm.internal.Intrinsics;
import app.support.ColorUtils;

/**
 * Observes the drawing's current color and mirrors it into the preview drawable and the hex label.
 */
public final class ColorSelectObserver implements Observer {

    public final ColorDecorateDrawable colorDrawable;
    public final PaletteBinding binding;

    public ColorSelectObserver(ColorDecorateDrawable drawable, PaletteBinding binding) {
        this.colorDrawable = drawable;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object colorValue) {
        Integer color = (Integer) colorValue;

        Intrinsics.checkNotNullParameter(colorDrawable, "$selectColorBg");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // A null value from the live data throws here before any view is changed.
        Intrinsics.checkNotNullExpressionValue(color, "it");

        colorDrawable.color = color.intValue();
        // The color goes straight into the field, so the drawable has to be told to redraw.
        colorDrawable.invalidateSelf();

        TextView hexText = binding.textView;
        String hexString = ColorUtils.toHexString(color.intValue());
        // Locale.ROOT keeps the upper-casing identical under every device locale.
        hexText.setText(hexString.toUpperCase(Locale.ROOT));
    }
}
