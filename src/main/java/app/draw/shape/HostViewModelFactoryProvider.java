package app.draw.shape;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory provider for the host's DrawViewModel delegate; returns activity.getDefaultViewModelProviderFactory() afresh on every
 * call.
 */
public final class HostViewModelFactoryProvider extends Lambda implements Function0 {
  public final ComponentActivity activity;

  public HostViewModelFactoryProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    return activity.getDefaultViewModelProviderFactory();
  }
}
