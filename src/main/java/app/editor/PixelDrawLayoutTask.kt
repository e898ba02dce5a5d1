/*
 * Fits the drawing views to the container once it has been laid out, then creates the drawing
 * overlay. It finds the largest scale at which the whole w by h art fits the free area, stores
 * that and a zoom limit on the container, resizes and shows every child, and fills the shared Ref
 * with a new DrawOverlayComponent.
 */
package app.editor

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.velreza.pixelart.App
import com.velreza.pixelart.R
import com.velreza.pixelart.pages.draw.view.PixelDrawContainer
import app.drawing.DrawCanvasHolder
import app.ui.EditorActivity
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class PixelDrawLayoutTask internal constructor(
    private val component: PixelDrawComponent,
    private val pixelDrawContainer: PixelDrawContainer,
    private val w: Int, private val h: Int,
    private val drawTempComponent: Ref.ObjectRef<DrawOverlayComponent?>,
    private val tempPixelDrawKit: DrawCanvasHolder,
    private val activity: EditorActivity,
) : Runnable {
    override fun run() {
        // If the draw view is detached by now, nothing happens: the children stay hidden and the
        // overlay Ref stays empty.
        if (component.pixelDrawView.isAttachedToWindow) {
            pixelDrawContainer.originWidth = w
            pixelDrawContainer.originHeight = h
            val functionHeight = pixelDrawContainer.resources.getDimensionPixelSize(R.dimen.function_height)
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15f, App.instance.resources.displayMetrics
            )
            val freeWidth = (pixelDrawContainer.width - margin * 2).toFloat()
            val freeHeight = (pixelDrawContainer.height - margin * 2 - functionHeight).toFloat()
            // With a 1080 by 1920 container, a 39-pixel margin and a 300-pixel functionHeight,
            // freeWidth is 1002 and freeHeight 1542; maxScale is min(200.4, 308.4) = 200.4,
            // letting five art pixels span the narrower free side; 32 by 32 art gives minScale
            // min(31.3, 48.2) = 31.3, so children become 1002 pixels square and the stored
            // maxScale is 200.4 / 31.3 ≈ 6.4.
            val maxScale = min((freeWidth / 5).toDouble(), (freeHeight / 5).toDouble()).toFloat()
            // Sides below 5 are fitted as if they were 5, so with a non-negative free area
            // minScale never exceeds maxScale.
            var minScale = freeWidth / max(w.toDouble(), 5.0).toFloat()
            val heightScale = freeHeight / max(h.toDouble(), 5.0).toFloat()
            if (minScale > heightScale) {
                minScale = heightScale
            }
            pixelDrawContainer.minScale = minScale
            // Stored relative to minScale, as a zoom multiplier on the fitted size rather than
            // pixels per art pixel.
            pixelDrawContainer.maxScale = maxScale / minScale
            pixelDrawContainer.children.forEach {

                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = (w * pixelDrawContainer.minScale).toInt()
                layoutParams.height = (h * pixelDrawContainer.minScale).toInt()
                it.layoutParams = layoutParams
                // Moves the views up by half of functionHeight, the height subtracted from freeHeight.
                it.translationY = -functionHeight.toFloat() / 2
                it.visibility = View.VISIBLE
            }
            drawTempComponent.element = DrawOverlayComponent(component.pixelDrawView, tempPixelDrawKit, activity)
        }
    }
}
