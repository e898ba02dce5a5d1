/*
 * Checks App startup. The Robolectric application is the same App that companion.getInstance
 * returns. onCreate reads the config_show_grids preference into AppSettings and switches utilcode
 * logging on exactly when the app is debuggable. The @After hook resets the grids setting because
 * the stored preference outlives a single test.
 */
package com.velreza.pixelart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @After
    public void forgetGrids() {
        // utilcode keeps its preferences across tests
        AppSettings.INSTANCE.setShowGrids(false);
    }

    @Test
    public void startReadsTheStoredGridsPreference() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.companion.getInstance());
        assertFalse(AppSettings.INSTANCE.getShowGrids());

        // The third argument true makes SPUtils commit at once, so the value is stored before
        // onCreate reads it.
        SPUtils.getInstance().put("config_show_grids", true, true);
        app.onCreate();

        assertTrue(AppSettings.INSTANCE.getShowGrids());
        boolean debuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The log switch must match FLAG_DEBUGGABLE in the running application info.
        assertEquals(debuggable, LogUtils.getConfig().isLogSwitch());
    }
}
