/*
 * Holds the suspended state of PixelDrawComponent.savePixel: the result it resumes with, and the
 * label that records where execution stopped.
 */
package app.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velreza.pixelart.pages.draw.component.PixelDrawComponent", f = "PixelDrawComponent.kt", l = {211}, m = "savePixel")
public final class SavePixelContinuation extends ContinuationImpl {
    public Object result;
    public final PixelDrawComponent component;
    public int label;

    public SavePixelContinuation(PixelDrawComponent component, Continuation<? super SavePixelContinuation> continuation) {
        super((Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption while keeping the lower bits; for
        // example, label 1 becomes 0x80000001. savePixel is then entered again with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return PixelDrawComponent.savePixel(this.component, this);
    }
}
