/*
 * Binds the toolbar layout's root to its five tool buttons, looking each one up by id once, in the
 * constructor. bind casts the given view to LinearLayout, so the layout's root must be one or the
 * cast throws ClassCastException. An id missing from the layout leaves its field null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velreza.pixelart.R;

/** The drawing screen's tool buttons (layout_toolbar). */
public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final ImageView btnPen;
    public final ImageView btnEraser;
    public final ImageView btnBucket;
    public final ImageView btnStraw;
    public final ImageView btnDrawShape;

    private ToolbarBinding(LinearLayout root) {
        this.root = root;
        this.btnPen = root.findViewById(R.id.btn_pen);
        this.btnEraser = root.findViewById(R.id.btn_eraser);
        this.btnBucket = root.findViewById(R.id.btn_bucket);
        this.btnStraw = root.findViewById(R.id.btn_straw);
        this.btnDrawShape = root.findViewById(R.id.btn_draw_shape);
    }

    public static ToolbarBinding bind(View root) {
        return new ToolbarBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
