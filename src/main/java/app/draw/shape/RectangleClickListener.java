/*
 * Click handler for the rectangle button: each click sets the DrawViewModel's eventLiveData to
 * DrawEvent.ShapeMode.Rectangle, using setValue since click callbacks run on the main thread.
 */
package app.draw.shape;

import android.view.View;

import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;

public final class RectangleClickListener implements View.OnClickListener {
  public final ShapeSelectView owner;

  public RectangleClickListener(ShapeSelectView view) {
    owner = view;
  }

  @Override
  public final void onClick(View v) {
    DrawViewModel viewModel = owner.getViewModel();
    DrawEvent.ShapeMode.Rectangle event = DrawEvent.ShapeMode.Rectangle.INSTANCE;
    viewModel.eventLiveData.setValue(event);
  }
}
