package util;

import android.graphics.Bitmap;

import d2.j_2;

/** Writes a bitmap to a file path, creating its directories (utilcode's ImageUtils.save, as d2.j_2). */
public final class BitmapWriter {
    private BitmapWriter() {
    }

    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return j_2.b(bitmap, path, format);
    }
}
