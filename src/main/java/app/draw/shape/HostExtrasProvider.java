package app.draw.shape;

import androidx.activity.ComponentActivity;

/**
 * Extras provider for the host's DrawViewModel delegate; reads activity.f() per call.
 */
public final class HostExtrasProvider extends y6.g_2 implements x6.a_2 {
  public final ComponentActivity activity;

  public HostExtrasProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object b() {
    return activity.getDefaultViewModelCreationExtras();
  }
}
