package app.palette;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.k0_2;

import functions.NoArgFunction;
import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Supplies the activity's default factory for the DrawViewModel lookup. A null factory fails fast
 * with a named value.
 */
public final class PickerViewModelFactoryGetter extends Lambda implements NoArgFunction {

    public final ComponentActivity activity;

    public PickerViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        k0_2.b_2 viewModelFactory = activity.n();
        Intrinsics.checkValueNotNull(viewModelFactory, "defaultViewModelProviderFactory");
        return viewModelFactory;
    }
}
