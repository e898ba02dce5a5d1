/*
 * A zero-argument Kotlin lambda around the activity. invoke returns the activity's ViewModelStore,
 * so one ColorViewModel is kept per activity and shared by every part of that screen that looks it
 * up this way.
 */
package app.draw.shape;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Store provider for the ColorViewModel delegate; activity.getViewModelStore() is read on every call.
 */
public final class ColorViewModelStoreProvider extends Lambda implements Function0 {
  public final ComponentActivity activity;

  public ColorViewModelStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    return activity.getViewModelStore();
  }
}
