/*
 * Builds the shape-selection panel inside the given container and wires it to two activity-scoped
 * view models. The constructor inflates the layout and looks up six required child views, storing
 * them in binding. It then subscribes observers to DrawViewModel.shapeEvent and
 * ColorViewModel.doneVisible and attaches a click listener to each button. The straight line,
 * rectangle and circle buttons publish events through getViewModel, and the shared DrawViewModel
 * carries those events to the host that created this panel. A missing child view aborts
 * construction with an exception naming it.
 */
package app.draw.shape;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.draw.model.ColorViewModel;
import app.draw.model.DrawViewModel;
import app.drawing.DrawObserver;
import app.editor.ActionClickListener;
import app.editor.DoneButtonController;
import app.editor.ToolClickListener;

import com.velreza.pixelart.R;

import androidx.viewbinding.ViewBindings;

import app.base.BaseComponent;

import databinding.ShapeSelectBinding;

import kotlin.jvm.internal.Reflection;

public final class ShapeSelectView extends BaseComponent {
  /**
   * Lazy ColorViewModel delegate, first resolved when the constructor subscribes to doneVisible.
   */
  public final ViewModelLazy colorViewModel;
  /**
   * Lazy DrawViewModel delegate read through getViewModel; its store comes from the activity, so
   * components on that activity share one instance.
   */
  public final ViewModelLazy viewModel;
  /**
   * Assigned only when all six views are found; DoneButtonObserver reads btnDone from it.
   */
  public final ShapeSelectBinding binding;

  public ShapeSelectView(ViewGroup container, FragmentActivity activity) {
    super(activity);
    final ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(activity);

    final ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(activity);
    final ExtrasProvider extrasProvider = new ExtrasProvider(activity);

    viewModel = new ViewModelLazy<>(
    Reflection.getOrCreateKotlinClass(DrawViewModel.class),
    viewModelStoreProvider,
    viewModelFactoryProvider,
    extrasProvider
    );

    final ColorViewModelFactoryProvider colorFactoryProvider = new ColorViewModelFactoryProvider(activity);
    final ColorViewModelStoreProvider colorStoreProvider = new ColorViewModelStoreProvider(activity);

    final ColorExtrasProvider colorExtrasProvider = new ColorExtrasProvider(activity);

    colorViewModel = new ViewModelLazy<>(
    Reflection.getOrCreateKotlinClass(ColorViewModel.class),
    colorStoreProvider,
    colorFactoryProvider,
    colorExtrasProvider
    );

    // attachToRoot is false, so the container supplies layout params but the view is added
    // explicitly on the next line.
    View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_draw_shape_select, container, false);
    container.addView(view);
    // id always holds the view being looked up, so a null result leaves the throw below naming
    // that view; a missing btn_done leaves id at R.id.btn_done.
    int id = R.id.btn_circle;
    ImageView btnCircle = ViewBindings.findChildViewById(view, R.id.btn_circle);
    if (btnCircle != null) {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(view, R.id.btn_close);
      if (btnClose != null) {
        id = R.id.btn_done;
        ImageView btnDone = ViewBindings.findChildViewById(view, R.id.btn_done);
        if (btnDone != null) {
          id = R.id.btn_rectangle;
          ImageView btnRectangle = ViewBindings.findChildViewById(view, R.id.btn_rectangle);
          if (btnRectangle != null) {
            id = R.id.btn_straight_line;
            ImageView btnStraightLine = ViewBindings.findChildViewById(view, R.id.btn_straight_line);
            if (btnStraightLine != null) {
              id = R.id.ll_shape;
              LinearLayout llShape = ViewBindings.findChildViewById(view, R.id.ll_shape);
              if (llShape != null) {
                binding = new ShapeSelectBinding(
                (LinearLayout) view,
                btnCircle,
                btnClose,
                btnDone,
                btnRectangle,
                btnStraightLine,
                llShape
                );
                // shapeEvent gets two observers, this DrawObserver with code 1 and the
                // DoneButtonController below, both tied to lifecycleOwner.
                getViewModel().shapeEvent.observe(lifecycleOwner, new DrawObserver(this, 1));

                ColorViewModel colorModel = (ColorViewModel) colorViewModel.getValue();
                colorModel.doneVisible.observe(lifecycleOwner, new DoneButtonObserver(this));


                getViewModel().shapeEvent.observe(lifecycleOwner, new DoneButtonController(this));

                // The three shape buttons use this package's listeners; close and done use editor
                // listeners, each with code 1.
                btnStraightLine.setOnClickListener(new StraightLineClickListener(this));
                btnRectangle.setOnClickListener(new RectangleClickListener(this));
                btnCircle.setOnClickListener(new CircleClickListener(this));
                btnClose.setOnClickListener(new ToolClickListener(this, 1));

                btnDone.setOnClickListener(new ActionClickListener(this, 1));
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; getResourceName gives the full resource name for the
    // message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Resolves the delegate on the first call and returns the cached model afterwards.
   */
  public final DrawViewModel getViewModel() {
    return (DrawViewModel)this.viewModel.getValue();
  }
}
