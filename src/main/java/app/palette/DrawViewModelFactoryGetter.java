/*
 * A zero-argument Kotlin lambda around the activity, which the DrawViewModel lookup calls for a
 * factory. The factory is used only when the activity's store doesn't yet hold a DrawViewModel;
 * otherwise the stored one is returned.
 */
package app.palette;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default factory for the DrawViewModel lookup. A null factory fails fast
 * with a named value.
 */
public final class DrawViewModelFactoryGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DrawViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory viewModelFactory = activity.getDefaultViewModelProviderFactory();
        // Throws a NullPointerException naming defaultViewModelProviderFactory, before a null
        // could reach the lookup.
        Intrinsics.checkNotNullExpressionValue(viewModelFactory, "defaultViewModelProviderFactory");
        return viewModelFactory;
    }
}
