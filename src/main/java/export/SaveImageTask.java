/*
 * Saves the export screen's bitmap, scaled by the activity, as a PNG in a DCIM album and shows a
 * success or failure toast. Before Android Q it writes a file under the public DCIM folder and
 * asks the media scanner to index it. From Q on it inserts a pending MediaStore row, streams the
 * image into it and then clears the pending flag. The task runs directly from the save click or
 * later from the permission callback, and it returns Unit in every case.
 */
package export;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.velreza.pixelart.R;
import com.velreza.pixelart.pages.export.ExportActivity;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import binder.BitmapBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveImageTask extends Lambda implements Function0 {
    public SaveImageTask(ExportActivity exportActivity) {
        super(0);
        this.activity = exportActivity;
    }

    @Override
    public final Object invoke() {
        BitmapBinder exportBitmap = this.activity.getExportBitmap();
        Object result = null;
        // A missing holder or bitmap leaves result null, which leads to the failure toast at the
        // end.
        if (exportBitmap != null) {
            Bitmap bitmap = exportBitmap.bitmap;
            if (bitmap != null) {
                ExportActivity activity = this.activity;
                Bitmap scaledBitmap = activity.scaleBitmap(bitmap);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                Object savedFile = null;
                String albumDir = "";
                // Because albumDir starts empty, the album folder is always the app's package
                // name.
                if (TextUtils.isEmpty(albumDir)) {
                    albumDir = Utils.getApp().getPackageName();
                }
                // With PNG this gives "PNG", so a name looks like <millis>_100.PNG; only JPEG
                // would be renamed to JPG.
                String extension = Bitmap.CompressFormat.JPEG.equals(compressFormat) ? "JPG" : compressFormat.name();
                String fileName = System.currentTimeMillis() + "_100." + extension;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Without write permission nothing is saved and savedFile stays null, so the
                    // failure toast shows.
                    if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        Log.e("ImageUtils", "save to album need storage permission");
                    } else {
                        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File file = new File(externalStoragePublicDirectory, albumDir + "/" + fileName);
                        if (ImageUtils.save(scaledBitmap, file, compressFormat)) {
                            if (file.exists()) {
                                // Let the media scanner pick up the new picture.
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.parse("file://" + file.getAbsolutePath()));
                                Utils.getApp().sendBroadcast(intent);
                            }
                            // savedFile is set whenever the save reports success, even when the
                            // scan broadcast was skipped.
                            savedFile = file;
                        }
                    }
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", "image/png");
                    // If external storage is not mounted, the row goes to the internal image
                    // collection instead.
                    Uri contentUri = Environment.getExternalStorageState().equals("mounted") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                    contentValues.put("relative_path", Environment.DIRECTORY_DCIM + "/" + albumDir);
                    // is_pending 1 hides the item from other apps until the bytes are written.
                    contentValues.put("is_pending", 1);
                    // A null URI means the insert failed; savedFile stays null and the failure
                    // toast shows.
                    Uri itemUri = Utils.getApp().getContentResolver().insert(contentUri, contentValues);
                    if (itemUri != null) {
                        OutputStream outputStream = null;
                        try {
                            outputStream = Utils.getApp().getContentResolver().openOutputStream(itemUri);
                            // Quality 100 is passed, but PNG is lossless and ignores it. A failed
                            // compress goes to the catch below, like a thrown one.
                            if (!scaledBitmap.compress(compressFormat, 100, outputStream)) {
                                throw new IOException("compress failed");
                            }
                            // The values are cleared so that the update changes only is_pending,
                            // which publishes the finished image.
                            contentValues.clear();
                            contentValues.put("is_pending", 0);
                            Utils.getApp().getContentResolver().update(itemUri, contentValues, null, null);
                            savedFile = UriUtils.uri2File(itemUri);
                        } catch (Exception e) {
                            // Any failure while opening or writing removes the half-written row,
                            // so no empty entry is left in the gallery.
                            Utils.getApp().getContentResolver().delete(itemUri, null, null);
                            e.printStackTrace();
                        } finally {
                            // Once the stream is opened it is closed on every path, and an error
                            // on close is only logged.
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                if (savedFile != null) {
                    ToastUtils.showShort(activity.getString(R.string.pixel_save_success));
                } else {
                    ToastUtils.showShort(activity.getString(R.string.pixel_save_failed));
                }
                // Reaching here means a bitmap existed, so the trailing failure toast is skipped;
                // the toasts above already reported the outcome.
                result = Unit.INSTANCE;
            }
        }
        // result is null only when there is no holder or bitmap; every path returns Unit.INSTANCE.
        if (result != null) {
            return Unit.INSTANCE;
        }
        ToastUtils.showShort(this.activity.getString(R.string.pixel_save_failed));
        return Unit.INSTANCE;
    }

    public final ExportActivity activity;
}
