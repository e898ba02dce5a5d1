package app.background;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The background behind a drawing's transparent pixels: its colour and the drawing's size. Also
 * named background.BackgroundConfig and layer.BackgroundConfig (subclasses that add nothing); read
 * back from a parcel it is always a layer.BackgroundConfig, so it can be used under every name.
 */
public class BackgroundConfig implements Parcelable {
    public int color;
    public final int width;
    public final int height;

    public BackgroundConfig(int color, int width, int height) {
        this.color = color;
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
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
            return new layer.BackgroundConfig(source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public BackgroundConfig[] newArray(int size) {
            return new BackgroundConfig[size];
        }
    };
}
