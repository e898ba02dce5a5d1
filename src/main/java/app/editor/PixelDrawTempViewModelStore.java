/*
 * Supplies the activity's ViewModelStore for ColorViewModel in DrawOverlayComponent, so the model
 * lives as long as the activity and is shared by every lookup against that store.
 */
package app.editor;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PixelDrawTempViewModelStore extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PixelDrawTempViewModelStore(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
