/*
 * Holds the shape panel's root, its close and done buttons, its three shape buttons and the
 * llShape row, all found by the caller.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The shape panel's views (layout_draw_shape_select). */
public final class ShapeSelectBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final ImageView btnCircle;
    public final ImageView btnClose;
    public final ImageView btnDone;
    public final ImageView btnRectangle;
    public final ImageView btnStraightLine;
    public final LinearLayout llShape;

    public ShapeSelectBinding(LinearLayout root, ImageView btnCircle, ImageView btnClose, ImageView btnDone,
                              ImageView btnRectangle, ImageView btnStraightLine, LinearLayout llShape) {
        this.root = root;
        this.btnCircle = btnCircle;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.btnRectangle = btnRectangle;
        this.btnStraightLine = btnStraightLine;
        this.llShape = llShape;
    }

    /**
     * The declared return type is View even though the field is a LinearLayout, so callers that
     * need the LinearLayout read root directly.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
