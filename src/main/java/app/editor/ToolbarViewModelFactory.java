/*
 * Supplies the activity's default ViewModelProvider.Factory to the DrawViewModel lazy in
 * ToolbarComponent; invoke runs on first resolution.
 */
package app.editor;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolbarViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ToolbarViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // The platform getter is checked for null, so a missing factory fails at the point of
        // resolution.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
