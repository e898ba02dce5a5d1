/*
 * Click handler for the shape panel's circle button: each click publishes the
 * DrawEvent.ShapeMode.Circle singleton on the activity-scoped DrawViewModel's eventLiveData, which
 * ToolHostView's ToolStateObserver also watches.
 */
package app.draw.shape;

import android.view.View;

import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;

public final class CircleClickListener implements View.OnClickListener {
  public final ShapeSelectView owner;

  public CircleClickListener(ShapeSelectView view) {
    owner = view;
  }

  @Override
  public final void onClick(View v) {
    DrawViewModel viewModel = owner.getViewModel();
    DrawEvent.ShapeMode.Circle event = DrawEvent.ShapeMode.Circle.INSTANCE;
    viewModel.eventLiveData.setValue(event);
  }
}
