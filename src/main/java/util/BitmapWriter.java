package util;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

/** Writes a bitmap to a file path, creating its directories (utilcode's ImageUtils.save). */
public final class BitmapWriter {
    private BitmapWriter() {
    }

    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return ImageUtils.save(bitmap, path, format);
    }
}
