/*
 * A zero-argument Kotlin lambda that holds the activity. invoke reads the activity's default
 * creation extras at call time and returns them untyped for the DrawViewModel lookup.
 */
package app.palette;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's creation extras to the DrawViewModel lookup.
 */
public final class DrawViewModelExtrasGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DrawViewModelExtrasGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
