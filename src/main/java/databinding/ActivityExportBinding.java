/*
 * Holds the export screen's views as the caller finds them; getRoot narrows the return type to
 * ConstraintLayout, so callers need no cast.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

/** The views of layout activity_export, as ExportActivity.createBinding finds them. */
public final class ActivityExportBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final Button btnExport;
    public final Button btnShare;
    public final ImageView ivPreview;
    public final Slider sliderScale;
    public final TextView tvRatio;

    /**
     * The constructor does no lookup and no null check; it only stores the views it is given, in
     * parameter order.
     */
    public ActivityExportBinding(ConstraintLayout root, Button btnExport, Button btnShare, ImageView ivPreview, Slider sliderScale, TextView tvRatio) {
        this.root = root;
        this.btnExport = btnExport;
        this.btnShare = btnShare;
        this.ivPreview = ivPreview;
        this.sliderScale = sliderScale;
        this.tvRatio = tvRatio;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
