package com.velreza.main_abroad;

import abroad.AbroadModule;

import android.content.Context;

import h1.b_2;

import java.util.List;

import modules.ModuleKey;

import q6.h_2;

import registry.ModuleRegistry;

import y6.f_2;

/**
 * Initializer để đăng ký AbroadModule vào ModuleRegistry.
 */
public final class AbroadInitializer implements b_2 {

    @Override
    public Object b(Context context) {
        f_2.g(context, "context");
        ModuleRegistry registry = ModuleRegistry.INSTANCE;
        // Đăng ký AbroadModule vào registry
        AbroadModule abroadModule = new AbroadModule();
        // The key is the ModuleKey class itself, so a second registration replaces any module
        // already stored under it.
        ModuleRegistry.modules.put(ModuleKey.class, abroadModule);

        // Initializer không cần giá trị trả về
        return p6.f_2.a;
    }

    @Override
    public List<Class<? extends b_2<?>>> a() {
        return h_2.j;
    }
}
