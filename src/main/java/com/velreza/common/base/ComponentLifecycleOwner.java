package com.velreza.common.base;

import androidx.fragment.app.q_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.n;
import androidx.lifecycle.o_2;

import y6.f_2;

public final class ComponentLifecycleOwner implements androidx.lifecycle.n {
    public final o_2 lifecycleRegistry;

    public ComponentLifecycleOwner(q_2 activity) {
        f_2.g(activity, "activity");
        // The registry is tied to this owner, and a() returns it, so observers of this owner see
        // exactly the states dispatched here.
        this.lifecycleRegistry = new o_2(this);
        // Each host callback forwards the state read from the host, so this owner follows the
        // host's lifecycle step by step.
        activity.m.a(new e_2() {
            @Override
            public void a(n owner) {
                ComponentLifecycleOwner.this.dispatchState(owner.a().b());
            }

            @Override
            public void onResume() {}

            @Override
            public void b(n owner) {
                ComponentLifecycleOwner.this.dispatchState(owner.a().b());
            }

            @Override
            public void d(n owner) {
                ComponentLifecycleOwner.this.dispatchState(owner.a().b());
            }

            @Override
            public void e(n owner) {
                ComponentLifecycleOwner.this.dispatchState(owner.a().b());
            }

            @Override
            public void f(n owner) {
                ComponentLifecycleOwner.this.dispatchState(owner.a().b());
            }
        });
    }

    // Mirrors the host's state unless this owner is already destroyed
    public final void dispatchState(h_2.c_2 state) {
        f_2.f(state, "state");
        o_2 registry = this.lifecycleRegistry;
        // DESTROYED is final here, so later host states are ignored and the owner is never
        // revived.
        if (registry.c != h_2.c_2.DESTROYED) {
            registry.k(state);
        }
    }

    @Override
    public h_2 a() {
        return this.lifecycleRegistry;
    }
}
