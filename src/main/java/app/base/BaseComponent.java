/*
 * Each screen part gets its own lifecycle owner, built from the activity when the part is built.
 * Observers registered through getOwner stop when that owner reaches DESTROYED. release and detach
 * both move it there, so a part can stop its observers before its activity is destroyed.
 */
package app.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.velreza.common.base.ComponentLifecycleOwner;

/**
 * A part of a screen (canvas, toolbar, overlay, panels, palette) with a lifecycle of its own that
 * mirrors its activity's until it is released: its observers stop when the activity is destroyed
 * or when the part is released earlier. Typed by its binding and its activity.
 */
public abstract class BaseComponent<B, A extends FragmentActivity> {
    public final A activity;
    /**
     * This is the owner that getOwner returns and that detach ends. The part keeps the same owner
     * for its whole life and never replaces it.
     */
    public final ComponentLifecycleOwner lifecycleOwner;

    public BaseComponent(A activity) {
        this.activity = activity;
        this.lifecycleOwner = new ComponentLifecycleOwner(activity);
    }

    public A getActivity() {
        return activity;
    }

    public LifecycleOwner getOwner() {
        return lifecycleOwner;
    }

    /** Ends this part early: see {@link #detach()}. */
    public void release() {
        detach();
    }

    /** Destroys this part's lifecycle, so its observers stop. */
    public void detach() {
        // Moving to DESTROYED is the whole of the teardown; the activity reference is kept.
        lifecycleOwner.dispatchState(Lifecycle.State.DESTROYED);
    }
}
