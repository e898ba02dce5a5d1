/*
 * Formats colours as eight-digit hex strings and tints the chosen tool button.
 */
package app.support;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

import java.util.Locale;

/** Colour helpers of the editor and the art store. */
public final class ColorUtils {
    /** The tint of the chosen button in a row of tool buttons. */
    private static final int HIGHLIGHT = 0xFFFF9800;

    private ColorUtils() {
    }

    /** "#AARRGGBB" of the colour, which Color.parseColor reads back. */
    public static String toHexString(int color) {
        // Example: 0xFFFF0000 gives "#FFFF0000", since %X prints a negative int as unsigned. %08
        // pads with zeros, so 1 gives "#00000001", and Locale.ROOT keeps the digits ASCII.
        return String.format(Locale.ROOT, "#%08X", color);
    }

    /** The colour as "#AARRGGBB", white when it is 0 (none chosen): a new art's background. */
    public static String defaultColor(int color) {
        // Only an exact 0 is replaced by white. Any other colour is kept as it is, even one that
        // is transparent.
        return toHexString(color == 0 ? Color.WHITE : color);
    }

    /** Marks the button as the chosen one. */
    public static void highlight(ImageView imageView) {
        // Replaces the button's tint list with a single-colour list, so the button shows the same
        // tint in every state.
        imageView.setImageTintList(ColorStateList.valueOf(HIGHLIGHT));
    }
}
