/*
 * Helpers for running the app's data jobs in tests and waiting for their results. offMain runs
 * Room calls on a separate thread, and idleUntil alternates short sleeps with draining the main
 * looper, so that background results posted to it get delivered. launchAndAwait starts a coroutine
 * in a view model's scope and returns the next value a LiveData publishes; create and
 * createWithGreenCorner build arts through it. closeDatabase clears the shared database instance
 * between tests.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velreza.pixelart.db.PixelArtDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.color.cam16.ParcelUtils;
import app.draw.model.NewPixelArtContinuation;
import app.draw.model.PixelCacheViewModel;
import app.pixelart.data.Frame;
import app.pixelart.data.PixelArt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Runs the data jobs in tests: Room refuses the main thread, and the jobs publish from Dispatchers.IO. */
public final class ArtJobs {
    private ArtJobs() {
    }

    /** Runs the call on another thread and gives its result. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        // A fresh single thread per call, shut down in finally even when the call fails.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get() blocks until the call ends and rethrows any failure wrapped in an
            // ExecutionException.
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Checked before the first sleep, so a condition that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep lets background threads progress, and idle() then runs whatever they
            // posted to the main looper.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Launches the block in the view model's scope as the dialogs do, and gives the next value the live data publishes. */
    public static <T> T launchAndAwait(PixelCacheViewModel viewModel, Function2 block, LiveData<T> result)
            throws InterruptedException {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        result.observeForever(observer);
        // Taken after registering, so a value delivered at registration does not count as the new
        // result.
        int before = values.size();
        // Started in the view model's own scope with DEFAULT start.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        idleUntil(() -> values.size() > before);
        // Removed so later publications are not collected.
        result.removeObserver(observer);
        return values.get(before);
    }

    /** Creates a width × height art as the canvas-size dialog does and gives it. */
    public static PixelArt create(PixelCacheViewModel viewModel, int width, int height) throws InterruptedException {
        // The continuation is passed as the coroutine block; the observed LiveData is the new-art
        // state.
        return launchAndAwait(viewModel, new NewPixelArtContinuation(width, height, viewModel, null), viewModel.getNewPixelArtState());
    }

    /** Creates a 16×16 art as the dialog does and stores its layer with one green pixel at (15, 0). */
    public static PixelArt createWithGreenCorner() throws InterruptedException {
        PixelArt art = create(new PixelCacheViewModel(), 16, 16);
        // Frame 0 and its layer 0 are the stored layer that gets overwritten.
        Frame frame = (Frame) ParcelUtils.loadFrames(art).get(0);
        Bitmap stored = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        stored.setPixel(15, 0, Color.GREEN);
        ParcelUtils.saveLayerBitmap(art, stored, frame.id, frame.layers.get(0).id);
        return art;
    }

    /** Closes the database so the next test opens its own. */
    public static void closeDatabase() {
        // Nulling the static instance makes the next getDatabase() open a new database.
        if (PixelArtDatabase.instance != null) {
            PixelArtDatabase.instance.close();
            PixelArtDatabase.instance = null;
        }
    }
}
