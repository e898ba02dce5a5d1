package app.palette;

import androidx.activity.ComponentActivity;

import functions.NoArgFunction;
import runtime.Lambda;

/**
 * Supplies the activity's creation extras to the DrawViewModel lookup.
 */
public final class PickerExtrasGetter extends Lambda implements NoArgFunction {

    public final ComponentActivity activity;

    public PickerExtrasGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
