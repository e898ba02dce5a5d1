/*
 * Builds the paint for the selection size label: an anti-aliased dark grey fill at 16 dp text
 * size. Each invoke returns a new Paint.
 */
package draw.pixel;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import util.DimenUtils;

/**
 * Shared producer for the size-label paint.
 */
public final class TextPaintFactory extends Lambda implements Function0 {
   /**
    * One shared instance handed to LazyKt.lazy, which calls invoke only once for each Lazy it
    * backs.
    */
   public static final TextPaintFactory instance = new TextPaintFactory();

   public TextPaintFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.DKGRAY);
      paint.setStyle(Paint.Style.FILL);
      paint.setTextSize(DimenUtils.dpToPx(16));
      return paint;
   }
}
