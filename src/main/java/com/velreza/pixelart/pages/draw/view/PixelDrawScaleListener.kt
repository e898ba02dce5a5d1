/*
 * Turns pinch gestures into pan and zoom of every child of a PixelDrawContainer, keeping all
 * gesture state in fields on the container. onScaleBegin clears the last focus, so the first
 * onScale of a gesture only records it. Each later onScale translates children by the focus
 * movement, then resizes them by the scale factor, clamped between pivotScale and maxScale.
 */
package com.velreza.pixelart.pages.draw.view

import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import kotlin.math.abs

class PixelDrawScaleListener(private val container: PixelDrawContainer) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        container.touchX = detector.focusX
        container.touchY = detector.focusY

        // 移动
        val lastFocusX = container.lastFocusX
        val lastFocusY = container.lastFocusY
        // Both are null on the first event of a gesture, so no pan happens then.
        if (lastFocusX != null && lastFocusY != null) {
            // 与上一次焦点的偏移
            val offsetX = container.touchX - lastFocusX
            val offsetY = container.touchY - lastFocusY

            // 偏移不超过 1 像素时先累积，超过后再一起平移
            if (abs(offsetX) > 1 || abs(offsetY) > 1) {
                container.children.forEach { view ->
                    view.translationX += (offsetX + container.pendingTransX)
                    view.translationY += (offsetY + container.pendingTransY)
                }
                container.pendingTransX = 0F
                container.pendingTransY = 0F
            } else {
                container.pendingTransX += offsetX
                container.pendingTransY += offsetY
            }
        }

        // 缩放
        val scaleFactor = detector.scaleFactor
        // Factors within 0.5% of 1 are folded into startScale; e.g. 1.004, 1.004, 1.01 give dest =
        // 1.01 × 1.008016 × src.
        if (abs(1 - scaleFactor) > 0.005F) {
            var src = container.transScale
            var dest = scaleFactor * src * container.startScale
            container.startScale = 1F

            dest = when {
                dest < container.pivotScale -> container.pivotScale
                dest > container.maxScale -> container.maxScale
                else -> dest
            }

            container.transScale = dest

            container.children.forEach { view ->
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                // Size is recomputed from the origin dimensions each time, so toInt rounding does
                // not compound.
                params.width = (container.minScale * container.originWidth * container.transScale).toInt()
                params.height = (container.minScale * container.originHeight * container.transScale).toInt()
                view.layoutParams = params

                // scale the translations too
                val changed = container.transScale / src
                view.translationX *= changed
                view.translationY *= changed
            }
        } else {
            container.startScale *= scaleFactor
        }

        container.lastFocusX = container.touchX
        container.lastFocusY = container.touchY
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        container.lastFocusX = null
        container.lastFocusY = null
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)
    }
}
