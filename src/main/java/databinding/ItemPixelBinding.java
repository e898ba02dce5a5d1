/*
 * Holds one list item's root and its shaped image view, both found by the caller; getRoot returns
 * the ConstraintLayout type, so no cast is needed.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/** The views of layout layout_item_pixel. */
public final class ItemPixelBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView ivPixel;

    public ItemPixelBinding(ConstraintLayout root, ShapeableImageView ivPixel) {
        this.root = root;
        this.ivPixel = ivPixel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
