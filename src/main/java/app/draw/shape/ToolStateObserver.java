/*
 * Translates each DrawEvent from eventLiveData into a ToolState and hands it to
 * ToolHostView.setState.
 */
package app.draw.shape;

import androidx.lifecycle.Observer;

import app.draw.model.DrawEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ToolStateObserver implements Observer {
  public final ToolHostView owner;

  public ToolStateObserver(ToolHostView view) {
    owner = view;
  }

  // Maps the current draw event to the panel state shown by the host.
  @Override
  public final void onChanged(Object value) {
    DrawEvent event = (DrawEvent) value;
    // Checks run in order: CircleMode, LineMode, then any ShapeMode; everything else, including
    // null, maps to HiddenState.
    owner.setState(Intrinsics.areEqual(event, DrawEvent.CircleMode.INSTANCE) ? ToolState.CircleState.INSTANCE
        : Intrinsics.areEqual(event, DrawEvent.LineMode.INSTANCE) ? ToolState.StraightLineState.INSTANCE
        : event instanceof DrawEvent.ShapeMode ? ToolState.ShapeSelectState.INSTANCE : ToolState.HiddenState.INSTANCE);
  }
}
