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
import com.google.android.material.snackbar.BaseTransientBottomBar$e;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.velreza.pixelart.R;
import com.velreza.pixelart.pages.main.MainActivity;

import databinding.ActivityMainBinding;
import l0.z;

public final class NewCanvasClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        int count = activity.getAdapter().a();
        // At 30 or more, a snackbar names the limit and the size dialog is not shown.
        if (count >= 30) {
            View view = ((ActivityMainBinding) activity.getBinding()).root;
            String message = activity.getString(R.string.pixel_create_most_tip, "30");
            // Walk up to a CoordinatorLayout or the content view, falling back to the last FrameLayout seen.
            ViewGroup parent = null;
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
            // Thrown only when neither root nor any of its ancestors is a CoordinatorLayout or
            // FrameLayout.
            if (parent == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray array = context.obtainStyledAttributes(Snackbar.u);
            int resourceId = array.getResourceId(0, -1);
            int secondResourceId = array.getResourceId(1, -1);
            array.recycle();
            // The mtrl layout is used only when both style attributes resolve; otherwise the
            // design layout is used.
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && secondResourceId != -1
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include, parent, false);
            Snackbar snackbar = new Snackbar(context, parent, content, content);
            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(message);
            snackbar.e = 0;
            // The snackbar is anchored to the fab, and a missing fab throws.
            View anchor = parent.findViewById(R.id.fab);
            if (anchor == null) {
                throw new IllegalArgumentException("Unable to find anchor view with id: 2131230943");
            }
            // Any previous anchor has a() called on it before the new one is set.
            BaseTransientBottomBar.f_2 oldAnchor = snackbar.f;
            if (oldAnchor != null) {
                oldAnchor.a();
            }
            BaseTransientBottomBar.f_2 newAnchor = new BaseTransientBottomBar.f_2(snackbar, anchor);
            // The layout listener depends on z.g_2.b(anchor); the attach listener is always added.
            if (z.g_2.b(anchor)) {
                anchor.getViewTreeObserver().addOnGlobalLayoutListener(newAnchor);
            }
            anchor.addOnAttachStateChangeListener(newAnchor);
            snackbar.f = newAnchor;
            View actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
            // This snackbar has no action, so its button is hidden and its click handler cleared.
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.t = false;
            com.google.android.material.snackbar.g_2 manager = com.google.android.material.snackbar.g_2.b();
            int duration = snackbar.l();
            BaseTransientBottomBar$e callback = snackbar.o;
            // Every read and change of the manager's c and d fields happens while holding
            // manager.a.
            synchronized (manager.a) {
                // When this callback is already current, its duration is updated and the handler
                // messages tagged with it are removed before g runs.
                if (manager.c(callback)) {
                    com.google.android.material.snackbar.g_2.c_2 current = manager.c;
                    current.b = duration;
                    manager.b.removeCallbacksAndMessages(current);
                    manager.g(manager.c);
                } else {
                    if (manager.d(callback)) {
                        manager.d.b = duration;
                    } else {
                        manager.d = new com.google.android.material.snackbar.g_2.c_2(duration, callback);
                    }
                    com.google.android.material.snackbar.g_2.c_2 current = manager.c;
                    // c is cleared and h called only when nothing is current or manager.a(current,
                    // 4) returns false.
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null;
                        manager.h();
                    }
                }
            }
        } else {
            // The custom entry must stay at index 9 and the fixed entries must keep the "W×H" form
            // CanvasSizeClickListener parses.
            String[] items = new String[]{"16×16", "32×32", "48×48", "64×64", "96×96", "128×128", "160×160", "256×256", "512×512", activity.getString(R.string.pixel_custom)};
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
            builder.a.d = activity.getString(R.string.pixel_new_canvas);
            builder.b(items, new CanvasSizeClickListener(items, activity));
            builder.d();
        }
    }

    public NewCanvasClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
