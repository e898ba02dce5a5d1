package app.draw.shape;

import androidx.lifecycle.Observer;

import app.draw.model.DrawEvent;

public final class ToolStateObserver implements Observer {
  public final ToolHostView owner;

  public ToolStateObserver(ToolHostView view) {
    owner = view;
  }

  // Maps the current draw event to the panel state shown by the host.
  @Override
  public final void onChanged(Object obj) {
    DrawEvent event = (DrawEvent) obj;
    // The equality checks on CircleMode and LineMode run first; any event that is neither of those
    // nor a ShapeMode hides the panel.
    owner.setState(y6.f_2.a(event, DrawEvent.CircleMode.INSTANCE) ? ToolState.CircleState.INSTANCE
        : y6.f_2.a(event, DrawEvent.LineMode.INSTANCE) ? ToolState.StraightLineState.INSTANCE
        : event instanceof DrawEvent.ShapeMode ? ToolState.ShapeSelectState.INSTANCE : ToolState.HiddenState.INSTANCE);
  }
}
