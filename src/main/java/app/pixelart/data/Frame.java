/*
 * Holds a frame id and its ordered list of layers, and carries them through an Android Parcel.
 * writeToParcel writes the id, then the layer count, then each layer through Layer's own writer.
 * FrameCreator reads them back in that same order, so the two sides must change together. Equality
 * and hash both use the id and the layer list, so frames with equal ids but layers in a different
 * order are unequal.
 */
package app.pixelart.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Frame implements Parcelable {
   public static final Parcelable.Creator<Frame> CREATOR = new FrameCreator();
   public final String id;
   public final List<Layer> layers;

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Frame) {
            Frame frame = (Frame)other;
            if (!Intrinsics.areEqual(this.id, frame.id) || !Intrinsics.areEqual(this.layers, frame.layers)) {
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
      // This combines the two hashes with the usual multiplier of 31, so it agrees with equals: an
      // equal id and equal lists give equal hashes.
      return this.id.hashCode() * 31 + this.layers.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Frame(id=");
      builder.append(this.id);
      builder.append(", layerList=");
      builder.append(this.layers);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      // The reader needs this count to know how many layers follow, so it must be written before
      // the layers.
      out.writeInt(this.layers.size());
      Iterator<Layer> iterator = this.layers.iterator();

      while(iterator.hasNext()) {
         iterator.next().writeToParcel(out, flags);
      }

   }

   public Frame(String id, List<Layer> layerList) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(layerList, "layerList");
      this.id = id;
      this.layers = layerList;
   }

   public static final class FrameCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         String id = parcel.readString();
         int count = parcel.readInt();
         // A negative count makes the ArrayList constructor throw. A count of zero gives an empty
         // layer list.
         ArrayList list = new ArrayList(count);
         int i = 0;

         while(i != count) {
            list.add(Layer.CREATOR.createFromParcel(parcel));
            ++i;
         }

         // The constructor rejects a null id, so a parcel whose id was written as null fails here.
         return new Frame(id, list);
      }

      @Override
      public final Object[] newArray(int size) {
         return new Frame[size];
      }
   }
}
