package model;

import android.graphics.Bitmap;
import android.os.Binder;

/**
 * A binder that carries a bitmap from one screen to another in the same process (put into a
 * Bundle with putBinder), so the pixels are not parcelled. Also named binder.BitmapBinder and
 * app.parcel.BitmapHolder.
 */
public class BitmapHolder extends Binder {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
