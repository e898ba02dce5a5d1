/*
 * Application class that publishes itself as a static singleton and sets app-wide options at
 * startup. onCreate stores the instance and the context, loads the grid-display preference into
 * AppSettings, and turns logging on only for a debuggable install.
 */
package com.velreza.pixelart;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;

import common.AppSettings;

import com.blankj.utilcode.util.SPUtils;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application {
    public static App instance;

    /** The application context, for code that has no other (set with instance). */
    public static Context context;

    public static final Companion companion = new Companion();

    public static final class Companion {
        /**
         * Throws if called before onCreate has assigned instance, so callers need the application
         * to have been created first.
         */
        public App getInstance() {
            App ins = instance;
            if (ins != null) {
                return ins;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ins");
                throw null;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
         instance = this;
         context = this;

         AppSettings settings = AppSettings.INSTANCE;
         SPUtils preferences = AppSettings.preferences.getValue();
         // Falls back to false when the preference has never been saved.
         settings.setShowGrids(preferences.getBoolean("config_show_grids", false));

         LogUtils.Config logConfig = LogUtils.getConfig();
         String pkg = Utils.getApp().getPackageName();
         boolean isDebug = false;
         if (!StringUtils.isSpace(pkg)) {
             try {
                 PackageManager pm = Utils.getApp().getPackageManager();
                 // Reads the debuggable flag from the installed package's own ApplicationInfo. A
                 // failed lookup is printed and leaves logging off.
                 isDebug = (pm.getApplicationInfo(pkg, 0).flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
             } catch (PackageManager.NameNotFoundException e) {
                 e.printStackTrace();
             }
         }
         logConfig.setLogSwitch(isDebug);
    }
}
