/*
 * Builds the stroke-width panel for the circle or straight-line tool: a seekbar and a label
 * showing the width in pixels. The state passed in picks which DrawViewModel LiveData is used,
 * circleWidth or lineWidth, both to seed the seekbar and to receive user changes. Seekbar progress
 * is zero-based and widths are one-based, so width equals progress plus 1 in both directions.
 */
package app.draw.shape;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import app.draw.model.DrawViewModel;

import com.velreza.pixelart.R;

import androidx.viewbinding.ViewBindings;

import app.base.BaseComponent;

import databinding.StrokeWidthBinding;

import kotlin.jvm.internal.Reflection;

public final class StrokeWidthView extends BaseComponent {
  public final StrokeWidthBinding binding;
  public final ViewModelLazy viewModel;

  public StrokeWidthView(ViewGroup container, FragmentActivity activity, ToolState state) {
    super(activity);

    final WidthViewModelFactoryProvider factoryProvider = new WidthViewModelFactoryProvider(activity);
    final WidthViewModelStoreProvider storeProvider = new WidthViewModelStoreProvider(activity);
    final WidthExtrasProvider extrasProvider = new WidthExtrasProvider(activity);
    viewModel = new ViewModelLazy<>(
    Reflection.getOrCreateKotlinClass(DrawViewModel.class),
    storeProvider,
    factoryProvider,
    extrasProvider
    );

    // Stays 0 for states other than circle and straight line, so the label then reads 1px.
    int defaultProgress = 0;
    View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_stroke_width_seek, container, false);
    container.addView(view);

    int id = R.id.seekbar;
    SeekBar seekbar = ViewBindings.findChildViewById(view, R.id.seekbar);
    if (seekbar != null) {
      id = R.id.tv_line_width;
      TextView tvLineWidth = ViewBindings.findChildViewById(view, R.id.tv_line_width);
      if (tvLineWidth != null) {
        binding = new StrokeWidthBinding((LinearLayout) view, seekbar, tvLineWidth);

        if (state instanceof ToolState.CircleState) {
          // A width never set reads as null and is treated as 1; a stored width of 5 becomes
          // progress 4.
          Integer circleWidthValue = getViewModel().circleWidth.getValue();
          if (circleWidthValue == null) {
            circleWidthValue = 1;
          }
          defaultProgress = circleWidthValue - 1;
        }
        else if (state instanceof ToolState.StraightLineState) {
          Integer lineWidthValue = getViewModel().lineWidth.getValue();
          if (lineWidthValue == null) {
            lineWidthValue = 1;
          }
          defaultProgress = lineWidthValue - 1;
        }
        // Set before the listener is attached, so seeding does not post the width back; the label
        // is therefore written by hand after the listener is set.
        binding.seekbar.setProgress(defaultProgress);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags write back; programmatic progress changes just refresh the label.
            if (fromUser) {
              DrawViewModel viewModel = getViewModel();
              int width = progress + 1;
              MutableLiveData<Integer> widthData;
              if (state instanceof ToolState.CircleState) {
                widthData = viewModel.circleWidth;
                // postValue queues the update for the main thread, so a read right after may still
                // return the old width.
                widthData.postValue(width);
              } else if (state instanceof ToolState.StraightLineState) {
                widthData = viewModel.lineWidth;
                widthData.postValue(width);
              }
            }
            // Reads progress from the seekbar, not the argument; progress 2 shows 3px.
            binding.tvLineWidth.setText(binding.seekbar.getProgress() + 1 + "px");
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
          }
        });

        binding.tvLineWidth.setText(binding.seekbar.getProgress() + 1 + "px");
        return;
      }
    }
    // id names the first view that was not found.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final DrawViewModel getViewModel() {
    return (DrawViewModel)this.viewModel.getValue();
  }
}
