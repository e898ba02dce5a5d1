/*
 * Hosts the pixel-art canvas for the current frame and layer of the editor. On creation it decodes
 * that layer's image into a mutable bitmap, wraps it in a PixelOperateView placed hidden in the
 * binding root, and posts a PixelDrawLayoutTask that sizes and shows the view once the container
 * has been measured. It then subscribes observers to DrawViewModel and ColorViewModel live data,
 * so events, colour, widths and view state flow into the canvas holders and the view. A coroutine
 * in the activity's lifecycleScope autosaves a copy of the view's buffer bitmap every ten seconds.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.color.cam16.ParcelUtils
import app.draw.model.ColorViewModel
import app.draw.model.DrawEvent
import app.draw.model.DrawViewModel
import app.drawing.DrawCanvasHolder
import com.velreza.pixelart.databinding.PixelDrawBinding
import app.base.BaseComponent
import draw.pixel.PixelEventListener
import draw.pixel.PixelOperateView
import app.ui.EditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import operate.BaseOperate
import operate.OperateCreator

class PixelDrawComponent constructor(binding: PixelDrawBinding, activity: EditorActivity) :
    BaseComponent<PixelDrawBinding, EditorActivity>(activity)
{
    /**
     * Resolved lazily against the activity's ViewModelStore, so this component shares the same
     * DrawViewModel and ColorViewModel instances as anything else scoped to that activity.
     */
    private val drawViewModel = ViewModelLazy(
        DrawViewModel::class, {
            getActivity().viewModelStore
        }, {
            getActivity().defaultViewModelProviderFactory
        }, {
            getActivity().defaultViewModelCreationExtras
        }
    )

    private val colorViewModel = ViewModelLazy(
        ColorViewModel::class, {
            getActivity().viewModelStore
        }, {
            getActivity().defaultViewModelProviderFactory
        }, {
            getActivity().defaultViewModelCreationExtras
        }
    )

    lateinit var pixelDrawView: PixelOperateView

    init {
        val pixelArt = getDrawViewModel().pixelArt
        val frameMeta = getDrawViewModel().frameState.frameMeta
        // The decoded image is copied with mutable set to true, giving an ARGB_8888 bitmap the
        // canvas holders can draw into; its size is read here, before any drawing, for the layout
        // task.
        val bitmap = BitmapFactory.decodeFile(
            ParcelUtils.getLayerPath(
                pixelArt, frameMeta.curFrame.id, frameMeta.curLayer.id
            )
        ).copy(Bitmap.Config.ARGB_8888, true)
        val bitmapWidth: Int = bitmap.width
        val bitmapHeight: Int = bitmap.height
        binding.root.removeAllViews()
        val canvasHolder = DrawCanvasHolder(bitmap)
        val operateListener = PixelDrawCallback(this)
        val operateCreator = OperateCreator(operateListener)
        // A second holder over the same bitmap: the colour and width observers update both
        // holders, and the layout task passes this one to the overlay it creates.
        val tempPixelDrawKit = DrawCanvasHolder(bitmap)
        // Stays empty until the posted layout task fills it, so scale changes that arrive earlier
        // are skipped by the safe call in onScaleChanged.
        val drawTempComponent = Ref.ObjectRef<DrawOverlayComponent?>()

        val drawView = PixelOperateView(canvasHolder, operateCreator, parseArgbColor(pixelArt.bgColor, Color.WHITE),
            object : PixelEventListener
            {
                override fun onColorPicked(color: Int?) {
                    getDrawViewModel().sendEvent(DrawEvent.ColorPicked.CLEAR)
                    // The picked event is cleared first in every case; a null or 0 colour (0 is
                    // fully transparent in ARGB) leaves the current colour unchanged.
                    if (color != null && color != 0)
                    {
                        getDrawViewModel().setColor(color)
                    }
                }

                override fun onScaleChanged(scale: Float) {
                    drawTempComponent.element?.tempView?.setScale(scale)
                }
            }, binding.root.context
        ).apply {
            id = View.generateViewId()
            // Kept hidden until the layout task has given it a fitted size, so it never shows at
            // wrap-content size.
            visibility = View.GONE
            // Constraining all four edges to the parent centres the view.
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        pixelDrawView = drawView
        binding.root.addView(drawView)

        // Posted rather than run now, so the container has been measured when the task reads its
        // width and height.
        pixelDrawView.post(
            PixelDrawLayoutTask(
                this,
                binding.root,
                bitmapWidth,
                bitmapHeight,
                drawTempComponent,
                tempPixelDrawKit,
                getActivity()
            )
        )

        getDrawViewModel().eventLiveData.observe(getOwner(), OperateCreatorObserver(operateCreator))
        getDrawViewModel().colorLiveData.observe(getOwner(), ColorSyncObserver(canvasHolder, tempPixelDrawKit))
        getDrawViewModel().lineWidth.observe(getOwner(), LineWidthSyncObserver(canvasHolder, tempPixelDrawKit))
        getDrawViewModel().circleWidth.observe(getOwner(), CircleWidthSyncObserver(canvasHolder, tempPixelDrawKit))
        getDrawViewModel().viewState.observe(getOwner(), ViewStateObserver(this, 0))
        getDrawViewModel().reset.observe(getOwner(), ResetObserver(this))
        getDrawViewModel().backgroundColor.observe(getOwner(), BackgroundColorObserver(this))
        getDrawViewModel().pixelDraw.observe(getOwner(), PixelDrawObserver(this))
        getDrawViewModel().action.observe(owner, ActionObserver(this))
        getDrawViewModel().export.observe(owner, ExportObserver(getActivity(), this))

        // Gets the same Ref the layout task fills, so this observer can only reach the overlay
        // after layout has run.
        colorViewModel.value.drawTempDone.observe(owner, DrawTempObserver(drawTempComponent, this))
        // Saves the drawing every 10 seconds until the activity is destroyed
        getActivity().lifecycleScope.launch {
            while (isActive)
            {
                // The first save comes ten seconds after start; the loop stops when lifecycleScope
                // is cancelled on activity destroy.
                delay(10_000L)
                saveBufferBitmap()
            }
        }
    }

    private suspend fun saveBufferBitmap()
    {
        // Failures while saving are ignored
        runCatching {
            // The buffer is copied as an immutable bitmap before the switch to
            // Dispatchers.Default, so the save works from a snapshot while drawing goes on; a
            // failing copy is swallowed as well.
            withContext(Dispatchers.Default,
                SavePixelBitmapAction(this, pixelDrawView.bufferBitmap.copy(Bitmap.Config.ARGB_8888, false)))
        }
    }

    /**
     * The operation is pushed onto the view model's stack and the model refreshed before the view
     * applies it.
     */
    fun addDrawTool(pixelDrawView: PixelOperateView, toolOperate: BaseOperate?) {
        getDrawViewModel().operateStack.addOperate(toolOperate)
        getDrawViewModel().refresh()
        pixelDrawView.applyOperate(toolOperate)
    }

    fun getDrawViewModel(): DrawViewModel {
        return drawViewModel.value
    }

    companion object {
        /** The autosave of one component, as its continuation class calls it. */
        @JvmStatic
        suspend fun savePixel(component: PixelDrawComponent) = component.saveBufferBitmap()
    }
}
