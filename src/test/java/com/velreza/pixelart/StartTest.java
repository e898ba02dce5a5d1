/*
 * Starts the app the way the system would. The package's launch intent names the launcher
 * activity, which is built through its full setup. The main looper is advanced in 10 ms steps with
 * matching real sleeps, so both background work and work posted to the looper get time. The decor
 * view is then drawn into a PNG, and the visible texts are printed by walking the view tree before
 * the activity is torn down.
 */
package com.velreza.pixelart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import testutil.ManifestProviders;

/**
 * The start: creates the manifest's content providers and launches its launcher activity as the
 * system would, lets one second pass, writes the window to target/screen.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void start() throws Exception {
        ManifestProviders.install();
        android.content.Context context = ApplicationProvider.getApplicationContext();
        // getLaunchIntentForPackage resolves the manifest's launcher entry, and the intent's
        // component gives the class to build.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();
        // 100 rounds of 10 ms make one second. Each real sleep gives other threads time while the
        // looper's clock moves on by the same amount.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        File png = new File("target/screen.png");
        // mkdirs creates the target directory if it is missing. PNG compression is lossless, so
        // the quality of 100 has no effect.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("started " + launcher.getName() + ", window " + screen.getWidth() + "x"
                + screen.getHeight() + " written to " + png.getPath());
        printTexts(window);
        controller.pause().stop().destroy();
    }

    private static void printTexts(View view) {
        // Only shown TextViews with non-empty text are printed, so hidden views and empty labels
        // are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        // Children are visited depth-first, so texts print in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
