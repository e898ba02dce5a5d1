/*
 * Builds the ScaleGestureDetector for a PixelDrawContainer when the container's lazy holder first
 * asks for it. The detector reports to a PixelDrawScaleListener bound to that container. Its
 * private minimum-span field is then set to 1 through reflection so that a pinch can begin even
 * with the fingers close together. If the reflection fails, the error is printed and the detector
 * keeps its default minimum span.
 */
package com.velreza.pixelart.pages.draw.view;

import android.content.Context;
import android.os.Build;
import android.view.ScaleGestureDetector;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleDetectorFactory extends Lambda implements Function0 {

    public final Context context;
    public final PixelDrawContainer container;

    public ScaleDetectorFactory(Context context, PixelDrawContainer pixelDrawContainer) {
        super(0);
        this.context = context;
        container = pixelDrawContainer;
    }

    @Override
    public final Object invoke() {
        // The listener gets the container so the scale callbacks can update its zoom state.
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, new PixelDrawScaleListener(container));
        try {
            Field declaredField;
            Class scaleGestureDetectorClass = ScaleGestureDetector.class;
            // mMinSpan is hidden; on API 28+ it is looked up through a reflective getDeclaredField call
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);
                declaredField = (Field) declaredMethod.invoke(ScaleGestureDetector.class, "mMinSpan");
            } else {
                declaredField = scaleGestureDetectorClass.getDeclaredField("mMinSpan");
            }
            // The field is private, so it must be made accessible before it is written.
            declaredField.setAccessible(true);
            // A span of 1 pixel means almost any two-finger spread can start a scale.
            declaredField.set(scaleGestureDetector, 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return scaleGestureDetector;
    }
}
