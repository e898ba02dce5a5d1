/*
 * Holds a drawing colour and the pen and eraser stroke widths. Equality, hash and string form are
 * computed from those three fields. Both constructors leave the declared defaults of black and
 * width 1 in place, so every new instance starts equal to every other.
 */
package draw.pixel;

import android.graphics.Color;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PixelDrawConfig {
   public int drawColor = Color.BLACK;
   public int penStrokeWidth = 1;
   public int eraserStrokeWidth = 1;

   public PixelDrawConfig(int drawColor, int penStrokeWidth, int eraserStrokeWidth, int defaultsMask, DefaultConstructorMarker marker) {
      // The arguments are ignored; every field keeps its default value
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PixelDrawConfig(drawColor=").append(this.drawColor).append(", penStrokeWidth=").append(this.penStrokeWidth).append(", eraserStrokeWidth=").append(this.eraserStrokeWidth).append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier combination of the three fields in declaration order, with int
      // overflow wrapping silently.
      return (this.drawColor * 31 + this.penStrokeWidth) * 31 + this.eraserStrokeWidth;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PixelDrawConfig)) {
         return false;
      } else {
         PixelDrawConfig config = (PixelDrawConfig)other;
         // Fields are compared in the same order the hash combines them.
         if (this.drawColor != config.drawColor) {
            return false;
         } else if (this.penStrokeWidth != config.penStrokeWidth) {
            return false;
         } else {
            return this.eraserStrokeWidth == config.eraserStrokeWidth;
         }
      }
   }

   public PixelDrawConfig() {
      // The zeros passed here never reach the fields, which keep their declared defaults.
      this(0, 0, 0, 7, (DefaultConstructorMarker)null);
   }
}
