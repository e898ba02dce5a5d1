/*
 * Click handler for the straight line button: each click sets the DrawViewModel's eventLiveData to
 * DrawEvent.ShapeMode.StraightLine, using setValue since click callbacks run on the main thread.
 */
package app.draw.shape;

import android.view.View;

import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;

public final class StraightLineClickListener implements View.OnClickListener {
  public final ShapeSelectView owner;

  public StraightLineClickListener(ShapeSelectView view) {
    owner = view;
  }

  @Override
  public final void onClick(View v) {
    DrawViewModel viewModel = owner.getViewModel();
    DrawEvent.ShapeMode.StraightLine event = DrawEvent.ShapeMode.StraightLine.INSTANCE;
    viewModel.eventLiveData.setValue(event);
  }
}
