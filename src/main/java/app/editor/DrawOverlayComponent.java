/*
 * Creates a PixelSelectionView overlay on top of the main PixelOperateView, where a shape is held
 * as a pending operation until it is committed. The constructor resolves the activity-scoped
 * DrawViewModel and ColorViewModel, and creates the overlay with a DoneButtonController as its
 * listener. It then pins the overlay to the drawing view's edges, adds it to the same parent, and
 * subscribes ToolStateObserver to tool events and ColorChangeObserver to colour changes. detach
 * takes the overlay out of the view tree again.
 */
package app.editor;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseComponent;
import app.draw.model.ColorViewModel;
import app.drawing.DrawCanvasHolder;
import app.draw.model.DrawViewModel;
import draw.pixel.PixelOperateView;
import draw.pixel.PixelSelectionView;
import kotlin.jvm.internal.Reflection;

public final class DrawOverlayComponent extends BaseComponent {
    /**
     * Resolved lazily from the activity's ViewModelStore, so every lookup of ColorViewModel
     * against that store gets this same instance.
     */
    public final ViewModelLazy colorViewModel;
    public final ViewModelLazy drawViewModel;
    /**
     * Handed to the overlay as its OperateListener; its onPixelEvent raises doneVisible when the
     * overlay reports an operation.
     */
    public final DoneButtonController listener;
    public final PixelSelectionView tempView;

    public DrawOverlayComponent(PixelOperateView pixelOperateView, DrawCanvasHolder drawCanvasHolder, FragmentActivity activity) {
        super(activity);
        this.drawViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DrawViewModel.class), new PixelDrawViewModelStore(activity), new PixelDrawViewModelFactory(activity), new PixelDrawCreationExtras(activity));
        this.colorViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ColorViewModel.class), new PixelDrawTempViewModelStore(activity), new PixelDrawTempViewModelFactory(activity), new PixelDrawTempCreationExtras(activity));
        this.listener = new DoneButtonController(this);
        PixelSelectionView pixelSelectionView = new PixelSelectionView(drawCanvasHolder, this.listener, activity);
        // The overlay covers exactly the bounds of the drawing view.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        layoutParams.startToStart = pixelOperateView.getId();
        layoutParams.topToTop = pixelOperateView.getId();
        layoutParams.endToEnd = pixelOperateView.getId();
        layoutParams.bottomToBottom = pixelOperateView.getId();
        pixelSelectionView.setLayoutParams(layoutParams);
        // The overlay copies the drawing view's vertical offset only once, so later changes to
        // that translation are not followed.
        pixelSelectionView.setTranslationY(pixelOperateView.getTranslationY());
        // The overlay stays hidden until ToolStateObserver sees a shape event.
        pixelSelectionView.setVisibility(View.GONE);
        this.tempView = pixelSelectionView;
        ViewGroup viewGroup = null;
        ViewParent parent = pixelOperateView.getParent();
        // Without a ViewGroup parent the overlay is never attached and so never appears, although
        // the observers below are still registered.
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            viewGroup.addView(this.tempView);
        }

        ((DrawViewModel) this.drawViewModel.getValue()).eventLiveData.observe(this.lifecycleOwner, new ToolStateObserver(this));
        ((DrawViewModel) drawViewModel.getValue()).colorLiveData.observe(this.lifecycleOwner, new ColorChangeObserver(this));
    }

    @Override
    public final void detach() {
        super.detach();
        // The base teardown runs first, then the overlay is removed from whatever parent holds it;
        // if it was never added, this step does nothing.
        ViewParent parent = this.tempView.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            viewGroup.removeView(this.tempView);
        }
    }
}
