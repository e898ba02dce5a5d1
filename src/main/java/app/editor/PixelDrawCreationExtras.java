/*
 * Supplies the activity's default CreationExtras to the DrawViewModel lazy in
 * DrawOverlayComponent. It runs when that model is first resolved, not when it is constructed.
 */
package app.editor;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PixelDrawCreationExtras extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PixelDrawCreationExtras(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
