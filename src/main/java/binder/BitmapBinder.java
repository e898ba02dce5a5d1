/*
 * Wraps one bitmap in a Binder; the final field keeps the exact reference passed to the
 * constructor, with no copy made here.
 */
package binder;

import android.graphics.Bitmap;
import android.os.Binder;

/**
 * A binder that carries a bitmap from one screen to another in the same process (put into a
 * Bundle with putBinder), so the pixels are not parcelled.
 */
public class BitmapBinder extends Binder {
    public final Bitmap bitmap;

    public BitmapBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
