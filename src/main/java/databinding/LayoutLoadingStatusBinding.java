/*
 * Wraps the loading include's root view alone; ActivityMainBinding.bind creates it from the
 * loading_status view.
 */
package databinding;

import android.view.View;

/** The included loading layout (layout_loading_status). */
public final class LayoutLoadingStatusBinding implements androidx.viewbinding.ViewBinding {
    public final View root;

    public LayoutLoadingStatusBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
