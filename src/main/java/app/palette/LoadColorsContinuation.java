/*
 * A two-argument Kotlin function standing for a suspend block. invoke ignores both the scope and
 * the continuation, calls loadColors on the stored model, and returns Unit, so it ends without
 * suspending.
 */
package app.palette;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The block the controller launches in the palette model's scope: it loads the saved colours.
 */
public final class LoadColorsContinuation extends Lambda implements Function2 {

    public final ColorSelectViewModel model;

    public LoadColorsContinuation(ColorSelectViewModel model, Continuation completion) {
        super(2);
        this.model = model;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.model.loadColors();
        return Unit.INSTANCE;
    }
}
