/*
 * Handles the new-canvas button. When the adapter already holds 30 items, it shows a long snackbar
 * above the fab saying the limit is reached. Otherwise it shows a list dialog of nine square
 * presets plus a custom entry, which CanvasSizeClickListener handles. The snackbar's parent is
 * found by walking up the view tree from the root view of the activity's binding.
 */
package app.dialogs;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.velreza.pixelart.R;
import com.velreza.pixelart.pages.main.MainActivity;

public final class NewCanvasClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        int count = activity.getAdapter().getItemCount();
        // At 30 items or more, creation is blocked; the same number 30 is inserted into the tip
        // message.
        if (count >= 30) {
            View view = activity.getBinding().root;
            String message = activity.getString(R.string.pixel_create_most_tip, "30");
            // Walk up to a CoordinatorLayout or the content view, falling back to the last FrameLayout seen.
            ViewGroup parent = null;
            // Example: the root sits in a plain FrameLayout inside the content FrameLayout. The
            // first one is remembered, then replaced by the content view, and the loop stops. A
            // CoordinatorLayout met first is used at once.
            do {
                if (view instanceof CoordinatorLayout) {
                    parent = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        parent = (ViewGroup) view;
                        break;
                    }
                    parent = (ViewGroup) view;
                }
                if (view != null) {
                    ViewParent viewParent = view.getParent();
                    view = viewParent instanceof View ? (View) viewParent : null;
                }
            } while (view != null);
            // Only possible when no CoordinatorLayout or FrameLayout lies on the path to the top
            // of the tree.
            if (parent == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Snackbar snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
            // The fab is looked up inside the chosen parent, so the snackbar is placed above it;
            // the error message quotes the numeric id rather than its name.
            View anchor = parent.findViewById(R.id.fab);
            if (anchor == null) {
                throw new IllegalArgumentException("Unable to find anchor view with id: 2131230943");
            }
            snackbar.setAnchorView(anchor);
            snackbar.show();
        } else {
            // The order matters: CanvasSizeClickListener treats index 9, the custom label, as the
            // custom entry and splits every other entry on "×".
            String[] items = new String[]{"16×16", "32×32", "48×48", "64×64", "96×96", "128×128", "160×160", "256×256", "512×512", activity.getString(R.string.pixel_custom)};
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.pixel_new_canvas));
            builder.setItems(items, new CanvasSizeClickListener(items, activity));
            builder.show();
        }
    }

    public NewCanvasClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
