package draw.pixel;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import util.DimenUtils;

/**
 * Shared producer for the size-label paint. Flag 1 is Paint.ANTI_ALIAS_FLAG.
 */
public final class TextPaintFactory extends Lambda implements Function0 {
   public static final TextPaintFactory instance = new TextPaintFactory();

   public TextPaintFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Each call builds a new Paint, so each lazy holder owns its own.
      Paint paint = new Paint(1);
      paint.setColor(-12303292);
      paint.setStyle(Paint.Style.FILL);
      paint.setTextSize(DimenUtils.dpToPx(16));
      return paint;
   }
}
