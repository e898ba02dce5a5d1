/*
 * Resolves the theme's elevation-overlay attributes and the display density once, in the
 * constructor, and keeps them in final public fields so later drawing code can read them without
 * going back to the theme.
 */
package elevation;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;

import com.velreza.pixelart.R;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Theme values used to draw the elevation overlay.
 */
public final class ElevationOverlayConfig {

  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int accentOverlayColor;
  public final int surfaceColor;
  public final float density;


  public ElevationOverlayConfig(Context context) {
    TypedValue elevationOverlayEnabledValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
    // The flag is true only when the attribute resolves, has a boolean type and has nonzero data;
    // a missing or non-boolean attribute reads as disabled.
    boolean elevationOverlayEnabled = elevationOverlayEnabledValue != null
            && elevationOverlayEnabledValue.type == TypedValue.TYPE_INT_BOOLEAN
            && elevationOverlayEnabledValue.data != 0;
    // Colors that do not resolve fall back to 0.
    int elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    int elevationOverlayAccentColor =MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    int colorSurface =MaterialColors.getColor(context, R.attr.colorSurface, 0);
    float displayDensity = context.getResources().getDisplayMetrics().density;

    this.overlayEnabled = elevationOverlayEnabled;
    this.overlayColor = elevationOverlayColor;
    this.accentOverlayColor = elevationOverlayAccentColor;
    this.surfaceColor = colorSurface;
    this.density = displayDensity;
  }

  /**
   * 5.1000000000000005 rounds to 5.
   */
  public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);
}
