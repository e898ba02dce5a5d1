package binder;

import android.graphics.Bitmap;

/** model.BitmapHolder under the name the export screen checks for. */
public class BitmapBinder extends model.BitmapHolder {
    public BitmapBinder(Bitmap bitmap) {
        super(bitmap);
    }
}
