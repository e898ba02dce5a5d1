/*
 * Subscribes a ToolStateObserver to the DrawViewModel's eventLiveData as soon as it is built, so
 * setState runs for each event. setState releases the old child and builds the next panel in its
 * own container; release frees the child and resets both fields.
 */
package app.draw.shape;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.draw.model.DrawViewModel;

import app.base.BaseComponent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Hosts at most one tool panel in container, chosen from the DrawViewModel's eventLiveData; the child
 * is replaced whenever that state changes.
 */
public final class ToolHostView extends BaseComponent {
  public final FrameLayout container;
  public final ViewModelLazy viewModel;
  /**
   * Null while hidden, before the first state and after release.
   */
  public BaseComponent currentChild;
  /**
   * Null until the first setState and after release, so the next non-null state always rebuilds.
   */
  public ToolState currentState;

  public ToolHostView(FrameLayout container, FragmentActivity activity) {
    super(activity);
    this.container = container;

    final HostViewModelFactoryProvider viewModelFactoryProvider = new HostViewModelFactoryProvider(activity);
    final HostViewModelStoreProvider viewModelStoreProvider = new HostViewModelStoreProvider(activity);
    final HostExtrasProvider extrasProvider = new HostExtrasProvider(activity);
    viewModel = new ViewModelLazy<>(
    Reflection.getOrCreateKotlinClass(DrawViewModel.class),
    viewModelStoreProvider,
    viewModelFactoryProvider,
    extrasProvider
    );

    ((DrawViewModel) viewModel.getValue()).eventLiveData.observe(lifecycleOwner, new ToolStateObserver(this));
  }


  public final void setState(ToolState state) {
    // Equal states return early, so repeated events for one tool keep the existing panel; the
    // singleton states compare by identity.
    if (Intrinsics.areEqual(currentState, state)) {
      return;
    }

    // Cleared before the new child inflates into the same container.
    container.removeAllViews();
    BaseComponent next;
    if (currentChild != null) {
      currentChild.release();
    }
    // Hidden leaves the container empty with no child.
    if (state instanceof ToolState.HiddenState) {
      next = null;
    }
    else if (state instanceof ToolState.CircleState) {
      next = new StrokeWidthView(container, activity, state);
    }
    else if (state instanceof ToolState.StraightLineState) {
      next = new StrokeWidthView(container, activity, state);
    }
    else if (state instanceof ToolState.ShapeSelectState) {
      next = new ShapeSelectView(container, activity);
    }
    else {
      // A null state after a non-null one also lands here, since instanceof is false for null.
      throw new NoWhenBranchMatchedException();
    }

    currentChild = next;
    currentState = state;
  }

  @Override
  public final void release() {
    super.release();
    if (currentChild != null) {
      currentChild.release();
    }

    currentChild = null;
    currentState = null;
  }
}
