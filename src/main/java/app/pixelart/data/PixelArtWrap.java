/*
 * Pairs a PixelArt with a main layer path string and caches the art's id at construction. Equality
 * and hash use only the art and the path; pixelArtId is left out because its value comes from the
 * art.
 */
package app.pixelart.data;

import kotlin.jvm.internal.Intrinsics;

public final class PixelArtWrap {
   public final PixelArt pixelArt;
   public final String pixelArtId;
   public final String mainLayerPath;

   public PixelArtWrap(PixelArt pixelArt, String mainLayerPath) {
      Intrinsics.checkNotNullParameter(pixelArt, "pixelArt");
      Intrinsics.checkNotNullParameter(mainLayerPath, "mainLayerPath");
      this.pixelArt = pixelArt;
      this.mainLayerPath = mainLayerPath;
      // PixelArt.id is final, so this copy always matches pixelArt.id.
      this.pixelArtId = pixelArt.id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PixelArtWrap) {
            PixelArtWrap wrap = (PixelArtWrap)other;
            if (!Intrinsics.areEqual(this.pixelArt, wrap.pixelArt) || !Intrinsics.areEqual(this.mainLayerPath, wrap.mainLayerPath)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The art's hash includes its mutable name, updateTime and bgColor. Editing the wrapped art
      // therefore also changes this wrapper's hash.
      return this.pixelArt.hashCode() * 31 + this.mainLayerPath.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PixelArtWrap(pixelArt=");
      builder.append(this.pixelArt);
      builder.append(", mainLayerPath=");
      builder.append(this.mainLayerPath);
      builder.append(')');
      return builder.toString();
   }
}
