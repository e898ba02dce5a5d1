/*
 * Creates a fresh Paint with anti-aliasing and bitmap filtering off, so scaled pixels keep hard
 * edges; DrawCanvasHolder uses it for its lazy pixelPaint.
 */
package app.drawing;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PixelPaintFactory extends Lambda implements Function0 {
  public static final PixelPaintFactory INSTANCE = new PixelPaintFactory();

  public PixelPaintFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    var paint = new Paint();
    paint.setAntiAlias(false);
    paint.setFilterBitmap(false);
    return paint;
  }
}
