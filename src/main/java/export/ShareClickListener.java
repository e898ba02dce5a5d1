/*
 * Shares the export bitmap: it scales the bitmap through the activity, saves it as a PNG at a
 * fixed cache path and sends it through a system share chooser. A missing holder or bitmap leaves
 * result null and ends in the share-failed toast. A failed save gives the same toast from inside
 * the branch.
 */
package export;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.velreza.pixelart.R;
import com.velreza.pixelart.pages.export.ExportActivity;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

import binder.BitmapBinder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public ShareClickListener(ExportActivity exportActivity) {
        this.activity = exportActivity;
    }

    @Override
    public final void onClick(View v) {
        ExportActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BitmapBinder exportBitmap = activity.getExportBitmap();
        Object result = null;
        Uri uri = null;
        if (exportBitmap != null) {
            Bitmap bitmap = exportBitmap.bitmap;
            if (bitmap != null) {
                Bitmap scaledBitmap = activity.scaleBitmap(bitmap);
                String path = activity.getCacheDir() + File.separator + "share_pixel.png";
                // The previous share file is deleted first, so each share writes a fresh copy
                // under the same name.
                FileUtils.delete(path);
                if (ImageUtils.save(scaledBitmap, path, Bitmap.CompressFormat.PNG)) {
                    File file = FileUtils.getFileByPath(path);
                    if (FileUtils.isFileExists(file)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".utilcode.fileprovider", file);
                            result = uri;
                        } else {
                            uri = Uri.fromFile(file);
                            result = uri;
                        }
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "");
                    // When the saved file is not found, uri is still null here and the intent goes
                    // out without a stream.
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("image/*");
                    activity.startActivity(Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    ToastUtils.showShort(activity.getString(R.string.pixel_share_failed));
                }
                // Setting result here keeps the trailing failure toast from firing once a bitmap
                // has been handled.
                result = Unit.INSTANCE;
            }
        }
        if (result != null) {
            return;
        }
        ToastUtils.showShort(activity.getString(R.string.pixel_share_failed));
    }
    public final ExportActivity activity;
}
