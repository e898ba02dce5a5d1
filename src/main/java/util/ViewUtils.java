/*
 * Tints a tool button's image with the highlight colour to mark it as chosen; the other buttons
 * are left untouched.
 */
package util;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/** Marks a tool button as the chosen one. */
public final class ViewUtils {
    /** The tint of a chosen button (the others are tinted black). */
    public static final int HIGHLIGHT_COLOR = 0xFF2F80ED;

    private ViewUtils() {
    }

    public static void show(ImageView view) {
        view.setImageTintList(ColorStateList.valueOf(HIGHLIGHT_COLOR));
    }
}
