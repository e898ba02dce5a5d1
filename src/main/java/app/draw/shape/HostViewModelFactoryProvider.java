package app.draw.shape;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory provider for the host's DrawViewModel delegate; returns activity.n() afresh on every
 * call.
 */
public final class HostViewModelFactoryProvider extends y6.g_2 implements x6.a_2 {
  public final ComponentActivity activity;

  public HostViewModelFactoryProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object b() {
    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
    return factory;
  }
}
