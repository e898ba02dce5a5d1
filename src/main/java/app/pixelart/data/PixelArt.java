/*
 * Describes one saved artwork: an id, a name, creation and update times, and a background color
 * string. The id and createTime are fixed at construction, and the other fields are writable. The
 * same five values are parceled in a fixed order, compared in equals and combined in hashCode.
 * PixelArtDaoImpl maps them onto pixel_art columns of the same names. clone gives a field-by-field
 * copy through Object.clone.
 */
package app.pixelart.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PixelArt implements Parcelable, Cloneable {
   public static final Parcelable.Creator<PixelArt> CREATOR = new PixelArtCreator();
   public final String id;
   public String name;
   public final long createTime;
   public long updateTime;
   public String bgColor;

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // Object.clone copies each field, so the copy shares the original's immutable String
      // instances. Reassigning name, updateTime or bgColor on the copy leaves the original
      // untouched.
      return super.clone();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PixelArt) {
            PixelArt pixelArt = (PixelArt)other;
            if (!Intrinsics.areEqual(this.id, pixelArt.id)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.name, pixelArt.name)) {
               return false;
            }

            if (this.createTime != pixelArt.createTime) {
               return false;
            }

            if (this.updateTime != pixelArt.updateTime) {
               return false;
            }

            if (!Intrinsics.areEqual(this.bgColor, pixelArt.bgColor)) {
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
      // Each long is folded to an int by XORing its high 32 bits into its low 32 bits. For a
      // createTime of 0x100000005, the high half is 1 and the low half is 5, giving 4. Because
      // name, updateTime and bgColor are mutable, editing any of them changes the hash.
      return (((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + (int)(this.createTime ^ this.createTime >>> 32)) * 31 + (int)(this.updateTime ^ this.updateTime >>> 32)) * 31 + this.bgColor.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PixelArt(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", createTime=");
      builder.append(this.createTime);
      builder.append(", updateTime=");
      builder.append(this.updateTime);
      builder.append(", bgColor=");
      builder.append(this.bgColor);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Fields are written as id, name, createTime, updateTime, bgColor, and PixelArtCreator reads
      // them in exactly this order. Reordering only one side shifts every later value.
      out.writeString(this.id);
      out.writeString(this.name);
      out.writeLong(this.createTime);
      out.writeLong(this.updateTime);
      out.writeString(this.bgColor);
   }

   public PixelArt(String id, String name, long createTime, long updateTime, String bgColor) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(bgColor, "bgColor");
      this.id = id;
      this.name = name;
      this.createTime = createTime;
      this.updateTime = updateTime;
      this.bgColor = bgColor;
   }

   public static final class PixelArtCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         String id = parcel.readString();
         String name = parcel.readString();
         long createTime = parcel.readLong();
         long updateTime = parcel.readLong();
         String bgColor = parcel.readString();
         // The constructor rejects a null id, name or bgColor read from the parcel.
         return new PixelArt(id, name, createTime, updateTime, bgColor);
      }

      @Override
      public final Object[] newArray(int size) {
         return new PixelArt[size];
      }
   }
}
