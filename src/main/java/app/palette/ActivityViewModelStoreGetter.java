/*
 * Gives a ViewModelLazy the activity's view-model store when invoked, so models built through it
 * live in that activity's store.
 */
package app.palette;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ActivityViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        // A null store fails here with a named message instead of later inside the view-model
        // machinery.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
