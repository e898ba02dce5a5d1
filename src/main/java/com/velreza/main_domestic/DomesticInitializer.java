/*
 * Registers a new ComponentFactory in the shared Registry.components store under the Component
 * class key, and names the initializers that must run first through Dependencies.list.
 */
package com.velreza.main_domestic;

import android.content.Context;

import lang.Unit;

import init.Initializer;

import registry.Registry;

import deps.Dependencies;

import factory.ComponentFactory;

import component.Component;

import java.util.List;

import checks.Intrinsics;

public final class DomesticInitializer implements Initializer {
    @Override // init.Initializer
    public final Object create(Context context) {
        // Rejects a null context before anything is registered.
        Intrinsics.checkNotNullParameter(context, "context");
        Registry registry = Registry.INSTANCE;
        ComponentFactory provider = new ComponentFactory();
        Registry.components.put(Component.class, provider);
        // The registration is the only effect, so a Unit placeholder is returned.
        return Unit.INSTANCE;
    }

    @Override // init.Initializer
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return Dependencies.list;
    }
}
