/*
 * Wraps a single layer id and parcels it as one string. Equality and hash depend only on that id.
 * The id is public and mutable, so changing it while the layer sits in a hashed collection loses
 * its entry. The no-argument constructor goes through the marker constructor to build a new id.
 */
package app.pixelart.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.UUID;

import util.CryptoUtil;
import kotlin.jvm.internal.Intrinsics;

public final class Layer implements Parcelable {
   public static final Parcelable.Creator<Layer> CREATOR = new LayerCreator();
   public String id;

   public Layer() {
      // The three-argument constructor ignores the null and 1 passed here and builds its own id.
      this(null, 1, null);
   }

   public Layer(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
   }

   // Creates a layer with a freshly generated id.
   public Layer(String id, int mask, DefaultConstructorMarker marker) {
      // The id is CryptoUtil.hash of "layer_", a random UUID, "_" and the current time in
      // milliseconds. Because of the random part, two layers created in the same millisecond still
      // hash different inputs.
      this(CryptoUtil.hash(new StringBuilder("layer_").append(UUID.randomUUID()).append('_')
              .append(System.currentTimeMillis()).toString()));
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Layer) {
            Layer layer = (Layer)other;
            if (!Intrinsics.areEqual(this.id, layer.id)) {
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
      return this.id.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Layer(id=");
      builder.append(this.id);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
   }

   public static final class LayerCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // This reads the one string that writeToParcel writes. A null string is rejected by the
         // single-argument constructor.
         return new Layer(parcel.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         return new Layer[size];
      }
   }
}
