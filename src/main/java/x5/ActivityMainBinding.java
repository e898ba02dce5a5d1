package x5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velreza.pixelart.R;

import databinding.LayoutLoadingStatusBinding;

/** databinding.ActivityMainBinding under the name MainActivity uses, with the bind(View) it calls. */
public final class ActivityMainBinding extends databinding.ActivityMainBinding {
    public ActivityMainBinding(CoordinatorLayout root, LayoutLoadingStatusBinding loadingStatus, FloatingActionButton fab, RecyclerView rvList, FrameLayout flAdContainer) {
        super(root, loadingStatus, fab, rvList, flAdContainer);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding((CoordinatorLayout) root,
                new LayoutLoadingStatusBinding(required(root, R.id.loading_status)),
                required(root, R.id.fab), required(root, R.id.rv_list), required(root, R.id.fl_ad_container));
    }
}
