/*
 * Holds the custom canvas dialog's root and its two text inputs. Height comes before width in the
 * constructor, and because both have the same type, the compiler can't catch a swapped pair.
 */
package databinding;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/** The views of layout dialog_custom_canvas. */
public final class CustomCanvasBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final TextInputEditText etHeight;
    public final TextInputEditText etWidth;

    public CustomCanvasBinding(LinearLayout root, TextInputEditText etHeight, TextInputEditText etWidth) {
        this.root = root;
        this.etHeight = etHeight;
        this.etWidth = etWidth;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
