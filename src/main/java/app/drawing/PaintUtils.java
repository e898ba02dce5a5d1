/*
 * Prepares paints for pixel drawing: resetPaint puts any paint into one fixed state, so every
 * caller starts from the same settings.
 */
package app.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.internal.Intrinsics;

public final class PaintUtils {
  /**
   * One shared SRC mode, so drawing replaces destination pixels, alpha included, instead of
   * blending.
   */
  public static final PorterDuffXfermode srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);

  /**
   * Clears all earlier state, then sets a one-pixel hairline stroke in opaque black with no
   * smoothing.
   */
  public static final void resetPaint(Paint paint) {
    // A null paint fails here with a NullPointerException, before reset runs.
    Intrinsics.checkNotNullParameter(paint, "<this>");
      // reset must come first, because it also clears the colour, style and Xfermode that the
      // following lines set again.
      paint.reset();
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(0F);
      paint.setColor(Color.BLACK);
      paint.setAntiAlias(false);
      paint.setFilterBitmap(false);
      // Every reset paint gets the same shared mode object, not a copy of its own.
      paint.setXfermode(srcMode);
  }
}
