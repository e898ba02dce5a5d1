/*
 * Gives components a LifecycleOwner of their own whose state follows a FragmentActivity. The
 * constructor attaches an observer to the activity's lifecycle. Its create, start, pause, stop and
 * destroy callbacks each pass the activity's current state to dispatchState, which writes that
 * state into the owned registry. Once this owner reaches DESTROYED, it stops following the host.
 */
package com.velreza.common.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry;

    public ComponentLifecycleOwner(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The registry is tied to this owner, and getLifecycle() returns it, so observers of this owner see
        // exactly the states dispatched here.
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // Adding the observer to a host that has already moved on replays the missed events, so
        // the mirror catches up during construction.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                ComponentLifecycleOwner.this.dispatchState(owner.getLifecycle().getCurrentState());
            }

            @Override
            public void onResume(LifecycleOwner owner) {}

            @Override
            public void onStart(LifecycleOwner owner) {
                ComponentLifecycleOwner.this.dispatchState(owner.getLifecycle().getCurrentState());
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                ComponentLifecycleOwner.this.dispatchState(owner.getLifecycle().getCurrentState());
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                ComponentLifecycleOwner.this.dispatchState(owner.getLifecycle().getCurrentState());
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                ComponentLifecycleOwner.this.dispatchState(owner.getLifecycle().getCurrentState());
            }
        });
    }

    // Mirrors the host's state unless this owner is already destroyed
    public final void dispatchState(Lifecycle.State state) {
        Intrinsics.checkNotNullExpressionValue(state, "state");
        LifecycleRegistry registry = this.lifecycleRegistry;
        // Without this guard, a later call could move a destroyed registry back to a live state.
        if (registry.getCurrentState() != Lifecycle.State.DESTROYED) {
            registry.setCurrentState(state);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
