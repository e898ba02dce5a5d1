/*
 * Runs in a CoroutineScope and saves a bitmap through the component's DrawViewModel. invoke uses
 * create to build a fresh copy bound to the given continuation, then runs invokeSuspend with Unit.
 * invokeSuspend has no suspension point, so it finishes in one step by calling saveBitmap and
 * returning Unit.
 */
package app.editor;

import android.graphics.Bitmap;

import app.draw.model.DrawViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.velreza.pixelart.pages.draw.component.PixelDrawComponent$savePixel$2$1", f = "PixelDrawComponent.kt", l = {}, m = "invokeSuspend")
public final class SavePixelBitmapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final PixelDrawComponent component;

    public SavePixelBitmapAction(PixelDrawComponent pixelDrawComponent, Bitmap bitmap, Continuation<? super SavePixelBitmapAction> continuation) {
        // The arity of 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.component = pixelDrawComponent;
        this.bitmap = bitmap;
    }

    public SavePixelBitmapAction(PixelDrawComponent pixelDrawComponent, Bitmap bitmap) {
        // Builds an instance with no continuation. It serves as a template for create, which
        // copies component and bitmap into the instance that actually runs.
        this(pixelDrawComponent, bitmap, null);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SavePixelBitmapAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SavePixelBitmapAction(this.component, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        DrawViewModel drawViewModel = this.component.getDrawViewModel();
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        drawViewModel.saveBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
