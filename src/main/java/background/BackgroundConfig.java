/*
 * A Parcelable holder of a background colour and a drawing size; after construction, only the
 * colour can change. writeToParcel and CREATOR move the three ints in the same order: colour,
 * width, height. Reordering one side alone would swap the values.
 */
package background;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The background behind a drawing's transparent pixels: its colour and the drawing's size. */
public class BackgroundConfig implements Parcelable {
    public int color;
    public final int width;
    public final int height;

    public BackgroundConfig(int color, int width, int height) {
        this.color = color;
        this.width = width;
        this.height = height;
    }

    /** The constructor with defaults: bit 0 of the mask leaves the colour at its default, 0. */
    public BackgroundConfig(int color, int width, int height, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 with colour red gives colour 0, while mask 0 keeps red. Only bit 0
        // matters, and width and height are always taken as given.
        this((mask & 1) != 0 ? 0 : color, width, height);
    }

    @Override
    public int describeContents() {
        // 0, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Parcelable.Creator<BackgroundConfig> CREATOR = new Parcelable.Creator<BackgroundConfig>() {
        @Override
        public BackgroundConfig createFromParcel(Parcel source) {
            // Java evaluates the arguments left to right, so the three reads come back in the
            // order they were written.
            return new BackgroundConfig(source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public BackgroundConfig[] newArray(int size) {
            return new BackgroundConfig[size];
        }
    };
}
