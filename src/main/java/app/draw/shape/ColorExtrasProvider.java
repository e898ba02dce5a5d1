/*
 * A zero-argument Kotlin lambda object that holds the activity. Each invoke returns the activity's
 * creation extras, so the ColorViewModel lookup sees their value at the moment it asks.
 */
package app.draw.shape;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extras provider for the ColorViewModel delegate; reads activity.getDefaultViewModelCreationExtras() per call.
 */
public final class ColorExtrasProvider extends Lambda implements Function0 {
  public final ComponentActivity activity;

  public ColorExtrasProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    return activity.getDefaultViewModelCreationExtras();
  }
}
