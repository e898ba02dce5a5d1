/*
 * Holds a palette cell's root and its add icon, both supplied by the caller; getRoot returns the
 * root unchanged.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

/** The views of layout color_select_item, inflated into a palette cell. */
public final class ColorSelectItemBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final ImageView ivAdd;

    public ColorSelectItemBinding(View root, ImageView ivAdd) {
        this.root = root;
        this.ivAdd = ivAdd;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
