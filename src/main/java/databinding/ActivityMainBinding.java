/*
 * Binds the main screen's layout. bind casts the root to CoordinatorLayout, looks up each child by
 * id through required, and wraps the loading include in its own binding. A missing child makes
 * bind fail at once, instead of leaving a null that fails later.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velreza.pixelart.R;

/** The views of layout activity_main. */
public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout root;
    public final LayoutLoadingStatusBinding loadingStatus;
    public final FloatingActionButton fab;
    public final RecyclerView rvList;
    public final FrameLayout flAdContainer;

    public ActivityMainBinding(CoordinatorLayout root, LayoutLoadingStatusBinding loadingStatus, FloatingActionButton fab, RecyclerView rvList, FrameLayout flAdContainer) {
        this.root = root;
        this.loadingStatus = loadingStatus;
        this.fab = fab;
        this.rvList = rvList;
        this.flAdContainer = flAdContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding bind(View root) {
        // Children are looked up in argument order, so the first missing id is the one reported.
        return new ActivityMainBinding((CoordinatorLayout) root,
                new LayoutLoadingStatusBinding(required(root, R.id.loading_status)),
                required(root, R.id.fab), required(root, R.id.rv_list), required(root, R.id.fl_ad_container));
    }

    /** The view with this id under root; a missing one throws naming it. */
    private static <T extends View> T required(View root, int id) {
        // T is inferred at each call site, so a view of another type throws ClassCastException
        // where the result is used as that type, not inside this method.
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the id into its package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
