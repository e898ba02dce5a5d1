package com.velreza.main_abroad;

import abroad.AbroadModule;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;

import modules.ModuleKey;

import java.util.Collections;

import registry.ModuleRegistry;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Initializer để đăng ký AbroadModule vào ModuleRegistry.
 */
public final class AbroadInitializer implements Initializer {

    @Override
    public Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Đăng ký AbroadModule vào registry
        AbroadModule abroadModule = new AbroadModule();
        // The key is the ModuleKey class itself, so a second registration replaces any module
        // already stored under it.
        ModuleRegistry.modules.put(ModuleKey.class, abroadModule);

        // Initializer không cần giá trị trả về
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
