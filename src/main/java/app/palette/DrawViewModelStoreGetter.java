/*
 * A zero-argument Kotlin lambda that returns the activity's ViewModelStore. Every lookup on the
 * same activity therefore gets the same DrawViewModel, which lasts until the activity finishes for
 * good.
 */
package app.palette;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view model store for DrawViewModel, scoping it to the activity. A null
 * store fails.
 */
public final class DrawViewModelStoreGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DrawViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        // Throws a NullPointerException naming viewModelStore if the activity returns null.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
