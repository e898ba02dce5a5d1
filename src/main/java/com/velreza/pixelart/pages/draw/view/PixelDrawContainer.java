/*
 * Hosts the drawing canvas and turns multi-finger gestures into scaling. onInterceptTouchEvent
 * takes over an event only when two or more pointers are down, so single-finger touches still
 * reach the child views. The intercepted events go to a ScaleGestureDetector that
 * ScaleDetectorFactory builds lazily on first use. The public scale, pivot and pan fields hold
 * zoom state for the code that handles the detector's callbacks.
 */
package com.velreza.pixelart.pages.draw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PixelDrawContainer extends ConstraintLayout {

    /** The canvas width and height in pixels (set by the layout task). */
    public int originWidth, originHeight;
    public float minScale = 1, maxScale = 1, transScale = 1;
    public float pivotScale = 1, pivotX = 1, pivotY = 1, startScale = 1;
    public float touchX, touchY;
    public Float lastFocusX, lastFocusY;
    /** The pan not yet applied. */
    public float pendingTransX, pendingTransY;
    /**
     * Creates the detector on the first touch, not in the constructor.
     */
    public final Lazy scaleDetectorHolder;

    public final float getTransScale() {
        return transScale;
    }

    public final void setTransScale(float scale) {
        transScale = scale;
    }

    public PixelDrawContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        scaleDetectorHolder = LazyKt.lazy(new ScaleDetectorFactory(context, this));
    }

    private ScaleGestureDetector getScaleGestureDetector() {
        return (ScaleGestureDetector) scaleDetectorHolder.getValue();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Taking over from two pointers up keeps one-finger strokes with the child views and sends
        // pinches to onTouchEvent.
        return motionEvent.getPointerCount() >= 2;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The detector's result decides whether this view keeps receiving the rest of the gesture.
        return getScaleGestureDetector().onTouchEvent(motionEvent);
    }
}
