package app.palette;

import androidx.activity.ComponentActivity;

import functions.NoArgFunction;
import runtime.Lambda;

/**
 * Supplies the activity's creation extras to the activity-scoped view model lookup.
 */
public final class ActivityExtrasGetter extends Lambda implements NoArgFunction {

    public final ComponentActivity activity;

    public ActivityExtrasGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
