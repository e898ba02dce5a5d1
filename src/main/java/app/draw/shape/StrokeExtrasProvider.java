package app.draw.shape;

import androidx.activity.ComponentActivity;

/**
 * Extras provider for the ColorViewModel delegate; reads activity.f() per call.
 */
public final class StrokeExtrasProvider extends y6.g_2 implements x6.a_2 {
  public final ComponentActivity activity;

  public StrokeExtrasProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object b() {
    return activity.getDefaultViewModelCreationExtras();
  }
}
