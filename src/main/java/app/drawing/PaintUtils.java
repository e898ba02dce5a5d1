package app.drawing;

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
  public static final void resetPaint(Paint $this$resetPaint) {
    Intrinsics.checkNotNullParameter(($this$resetPaint), "<this>");
      $this$resetPaint.reset();
      $this$resetPaint.setStyle(Paint.Style.STROKE);
      $this$resetPaint.setStrokeWidth(0F);
      $this$resetPaint.setColor(-16777216);
      $this$resetPaint.setAntiAlias(false);
      $this$resetPaint.setFilterBitmap(false);
      $this$resetPaint.setXfermode(srcMode);
  }
}
