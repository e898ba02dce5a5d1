/*
 * Holds the stroke width panel's root, its SeekBar and a text view; the constructor only stores
 * what the caller found.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** The stroke width panel's views (layout_stroke_width_seek). */
public final class StrokeWidthBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final SeekBar seekbar;
    public final TextView tvLineWidth;

    public StrokeWidthBinding(LinearLayout root, SeekBar seekbar, TextView tvLineWidth) {
        this.root = root;
        this.seekbar = seekbar;
        this.tvLineWidth = tvLineWidth;
    }

    /**
     * Returns View, so the root field is the way to reach the panel as a LinearLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
