package databinding;

import android.view.View;

/** The included loading layout (layout_loading_status). */
public final class LayoutLoadingStatusBinding implements m1.a_2 {
    public final View root;

    public LayoutLoadingStatusBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
