package app.draw.shape;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Store provider for the host's DrawViewModel delegate; activity.getViewModelStore() is read on every call.
 */
public final class HostViewModelStoreProvider extends Lambda implements Function0 {
  public final ComponentActivity activity;

  public HostViewModelStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    return activity.getViewModelStore();
  }
}
