package app.draw.shape;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Store provider for the host's DrawViewModel delegate; activity.i() is read on every call.
 */
public final class HostViewModelStoreProvider extends y6.g_2 implements x6.a_2 {
  public final ComponentActivity activity;

  public HostViewModelStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object b() {
    ViewModelStore viewModelStore = activity.getViewModelStore();

    return viewModelStore;
  }
}
