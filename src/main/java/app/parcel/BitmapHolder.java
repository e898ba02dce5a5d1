package app.parcel;

import android.graphics.Bitmap;

/** model.BitmapHolder under the name the drawing screen sends it by. */
public class BitmapHolder extends binder.BitmapBinder {
    public BitmapHolder(Bitmap bitmap) {
        super(bitmap);
    }
}
