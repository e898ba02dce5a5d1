/*
 * Groups static helpers with no instance state that serve unrelated jobs. Pixel-art data lives
 * under StoragePaths.rootDir: loadFrames reads and decrypts a per-artwork JSON index into Frame
 * and Layer objects, while saveLayerBitmap and getLayerPath place each layer's PNG in a folder
 * beside it. The Parcel writers put each field behind an int header holding the field id;
 * fixed-size fields carry their byte count in the header's upper bits, while variable-length ones
 * are opened by beginVariableSection, written, then closed by finishVariableHeader, which
 * back-patches the length. The rest covers index checks with formatted messages, lightness and
 * luminance math, ad debug logging, C-style byte escaping and boxing of primitive Kotlin classes.
 */
package app.color.cam16;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import adsdk.FeatureFlag;
import adsdk.ClientLogState;
import adsdk.ClientLog;
import adsdk.ListenableFuture;
import adsdk.ByteString;
import adsdk.FutureLogger;

import adsdk.AdDebugLogUpdater;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.common.base.Strings;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import com.blankj.utilcode.util.ImageUtils;
import util.CryptoUtil;
import com.blankj.utilcode.util.FileUtils;
import app.pixelart.crypto.CipherConfig;
import app.config.StoragePaths;
import app.pixelart.data.Frame;
import app.pixelart.data.Layer;
import app.pixelart.data.PixelArt;
import layers.LayerFiles;

/**
 * The class holds no mutable state of its own; the only shared state it reads is ClientLogState,
 * under that class's lock.
 */
public final class ParcelUtils implements adsdk.SdkMarker {
    public static final float[][] cat02Matrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };
    public static final float[][] inverseCat02Matrix = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };
    /**
     * lightnessToArgb multiplies its normalized X, Y and Z by these entries in that order, so a
     * normalized Y of 1 becomes 100.
     */
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};
    public static final float[][] rgbToXyzMatrix = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}
    };

    /**
     * Builds, but does not throw, the message for an index outside 0..size. Callers use it only
     * once a check has failed, since an in-range non-negative index still gets the
     * greater-than-size text. A negative index is reported before size is looked at, and a
     * negative size with a non-negative index throws IllegalArgumentException here instead of
     * returning. Example: (7, 5, "index") gives "index (7) must not be greater than size (5)".
     */
    public static String badPositionMessage(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        throw new IllegalArgumentException("negative size: " + size);
    }

    /**
     * Reads the whole detail file into memory, decrypts it with CipherConfig.aesKey, and parses
     * the UTF-8 JSON array into Frame objects in array order, each holding its layers in order.
     * Each element is an object whose "id" names the frame and whose "layers" array holds objects
     * with their own "id"; blank ids are dropped and duplicate ids are kept. Example:
     * [{"id":"f1","layers":[{"id":"a"},{"id":" "}]},{"id":"f2"}] yields one frame f1 with layer a.
     * Every failure, checked ones such as JSONException included, leaves through sneakyThrow
     * unwrapped.
     */
    public static final List loadFrames(PixelArt pixelArt) {
        try {
            Intrinsics.checkNotNullParameter(pixelArt, "<this>");
            File file = FileUtils.getFileByPath(getDetailPath(pixelArt));
            byte[] detail = null;
            if (com.blankj.utilcode.util.FileUtils.isFileExists(file)) {
                try {
                    InputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file), 524288);
                    ByteArrayOutputStream fileOutputStream = null;
                    try {
                        try {
                            fileOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[524288];
                            while (true) {
                                int read = bufferedInputStream.read(buffer, 0, 524288);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                            // detail is set only after the whole stream is copied, so a read error
                            // part way through leaves it null rather than holding partial bytes.
                            detail = fileOutputStream.toByteArray();
                        } catch (IOException readError) {
                            readError.printStackTrace();
                        }
                    } finally {
                        // Both streams are closed whatever happened; close errors are only
                        // printed, so they never replace an exception already in flight.
                        try {
                            bufferedInputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        }
                    }
                } catch (FileNotFoundException notFound) {
                    // The file can still vanish between the existence check and the open; that
                    // case is printed and also leaves detail null.
                    notFound.printStackTrace();
                }
            }
            // A missing file or any read failure reaches here with detail null, so this check
            // throws and the method fails rather than returning an empty list.
            Intrinsics.checkNotNullExpressionValue(detail, "detail");
            byte[] decrypted = CryptoUtil.decryptAES(detail, CipherConfig.aesKey, false);
            Intrinsics.checkNotNullExpressionValue(decrypted, "decryptAES(\n            …           null\n        )");
            String json = new String(decrypted, Charsets.UTF_8);
            ArrayList frames = new ArrayList();
            JSONArray frameArray = new JSONArray(json);
            int length = frameArray.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws when an element is not an object, which aborts the whole
                // load. optString turns a missing "id" into an empty string, which then counts as
                // blank.
                JSONObject jsonFrame = frameArray.getJSONObject(i);
                String frameId = jsonFrame.optString("id");
                JSONArray layerArray = jsonFrame.optJSONArray("layers");
                // layers stays null when the frame has no "layers" array, and the check below
                // treats that like an empty list.
                ArrayList layers = null;
                if (layerArray != null) {
                    layers = new ArrayList();
                    int layerCount = layerArray.length();
                    for (int layerIndex = 0; layerIndex < layerCount; layerIndex++) {
                        String layerId = layerArray.getJSONObject(layerIndex).optString("id");
                        if (!(layerId == null || StringsKt.isBlank(layerId))) {
                            Intrinsics.checkNotNullExpressionValue(layerId, "layerId");
                            layers.add(new Layer(layerId));
                        }
                    }
                }
                // Frames without any valid layer are skipped
                if (!(frameId == null || StringsKt.isBlank(frameId)) && layers != null && !layers.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(frameId, "frameId");
                    frames.add(new Frame(frameId, layers));
                }
            }
            return frames;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the bitmap as PNG to the layer path plus "_temp" first, so a failed save returns
     * false and leaves the existing layer file and its cache entry untouched. Only after a
     * successful save is the old file deleted and the temp file renamed into its place in the same
     * directory. The result is true whenever the temp save worked, even if the rename step was
     * skipped or renameTo failed. getLayerPath does the null check for pixelArt.
     */
    public static final boolean saveLayerBitmap(PixelArt pixelArt, Bitmap bitmap, String frameId, String layerId) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(frameId, "frameId");
        Intrinsics.checkNotNullParameter(layerId, "layerId");
        String layerPath = getLayerPath(pixelArt, frameId, layerId);
        String tempPath = layerPath + "_temp";
        if (ImageUtils.save(bitmap, tempPath, Bitmap.CompressFormat.PNG)) {
            FileUtils.delete(layerPath);
            String name = new File(layerPath).getName();
            File tempFile = FileUtils.getFileByPath(tempPath);
            // The rename happens only when the temp file exists and the target name is not blank
            // and differs from the temp name; the target-exists check passes unless deleting the
            // old file failed.
            if (tempFile != null && tempFile.exists() && !com.blankj.utilcode.util.StringUtils.isSpace(name) && !name.equals(tempFile.getName())) {
                File file = new File(new StringBuilder().append(tempFile.getParent()).append(File.separator).append(name).toString());
                if (!file.exists()) {
                    tempFile.renameTo(file);
                }
            }
            // The cached copy for this frame and layer is removed after every successful save.
            FileUtils.delete(LayerFiles.getCachePath(pixelArt, frameId, layerId));
            return true;
        }
        return false;
    }

    /**
     * Builds rootDir + "pixel_<id>/detail_<id>", so id 7 gives rootDir + "pixel_7/detail_7" with a
     * '/' separator. rootDir is joined with no separator, so it must end in one.
     */
    public static final String getDetailPath(PixelArt pixelArt) {
        Intrinsics.checkNotNullParameter(pixelArt, "<this>");
        return StoragePaths.rootDir + "pixel_" + pixelArt.id + File.separator + "detail_" + pixelArt.id;
    }

    /**
     * Example: id 7, frame f1, layer a gives rootDir + "pixel_7/frame_f1/layer_a.png", so every
     * frame gets its own folder next to the file from getDetailPath.
     */
    public static final String getLayerPath(PixelArt pixelArt, String frameId, String layerId) {
        Intrinsics.checkNotNullParameter(pixelArt, "<this>");
        Intrinsics.checkNotNullParameter(frameId, "frameId");
        Intrinsics.checkNotNullParameter(layerId, "layerId");
        StringBuilder builder = new StringBuilder();
        builder.append(StoragePaths.rootDir);
        builder.append("pixel_");
        builder.append(pixelArt.id);
        builder.append(File.separator);
        builder.append("frame_");
        builder.append(frameId);
        builder.append(File.separator);
        builder.append("layer_");
        builder.append(layerId);
        builder.append(".png");
        return builder.toString();
    }

    /**
     * Fixed-size fields use one header int: the field id in the low 16 bits and the payload byte
     * count above them. 262144 is 4 << 16, matching the four-byte int that follows, and true and
     * false are stored as 1 and 0. fieldId must fit in 16 bits, or its upper bits mix with the
     * size.
     */
    public static void writeBoolean(Parcel parcel, int fieldId, boolean value) {
        parcel.writeInt(fieldId | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Same header as writeBoolean, since a float also takes four bytes.
     */
    public static void writeFloat(Parcel parcel, int fieldId, float value) {
        parcel.writeInt(fieldId | 262144);
        parcel.writeFloat(value);
    }

    public static void writeInt(Parcel parcel, int fieldId, int value) {
        parcel.writeInt(fieldId | 262144);
        parcel.writeInt(value);
    }

    /**
     * 524288 is 8 << 16, matching the eight bytes of a long.
     */
    public static void writeLong(Parcel parcel, int fieldId, long value) {
        parcel.writeInt(fieldId | 524288);
        parcel.writeLong(value);
    }

    /**
     * Accepts 0 <= index < size and returns index unchanged. A negative index is reported first,
     * even when size is also negative; otherwise a negative size gives IllegalArgumentException
     * and an index at or past size gives IndexOutOfBoundsException. Example: (5, 5) fails with
     * "index (5) must be less than size (5)", while (4, 5) returns 4.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size < 0) {
                    throw new IllegalArgumentException("negative size: " + size);
                }
                throw new IndexOutOfBoundsException(Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size));
            }
            throw new IndexOutOfBoundsException(Strings.lenientFormat("%s (%s) must not be negative", "index", index));
        }
        return index;
    }

    /**
     * Starts a refresh of ad debug logging only when the flag allows it, the device's developer
     * settings are on and debug logging is not already enabled; otherwise it returns without
     * effect.
     */
    public static void updateAdDebugLogEnablement(Context context) {
        boolean debugSettingsEnabled = false;
        // Developer settings are read only when FeatureFlag.DEBUG_LOG_UPDATER.get() is true. A failure reading them is logged
        // and counts as off.
        if (((Boolean) FeatureFlag.DEBUG_LOG_UPDATER.get()).booleanValue()) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    debugSettingsEnabled = true;
                }
            } catch (Exception e) {
                ClientLog.warn("Fail to determine debug setting.", e);
            }
        }
        if (!debugSettingsEnabled) {
            return;
        }
        boolean isEnabled;
        // The value is read under the ClientLogState.lock monitor, and an update starts only when ClientLogState.debugLoggingEnabled is false.
        synchronized (ClientLogState.lock) {
            isEnabled = ClientLogState.debugLoggingEnabled;
        }
        if (!isEnabled) {
            // The future is not awaited: its failures are passed to FutureLogger.logFailure under
            // this label, and the method returns right away.
            ListenableFuture update = new AdDebugLogUpdater(context).updateEnablement();
            ClientLog.info("Updating ad debug logging enablement.");
            FutureLogger.logFailure(update, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Two nulls are equal, a null first argument equals only null, and otherwise a.equals(b)
     * decides, so an asymmetric equals gives results that depend on argument order.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Unlike checkIndex, size itself is allowed, so (5, 5) returns 5. (6, 5) fails with "index (6)
     * must not be greater than size (5)"; with a negative size and a non-negative index,
     * badPositionMessage throws IllegalArgumentException before the IndexOutOfBoundsException is
     * built.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return index;
        }
        throw new IndexOutOfBoundsException(badPositionMessage(index, size, "index"));
    }

    // Writes the payload length into the header slot reserved by beginVariableSection
    public static void finishVariableHeader(Parcel parcel, int payloadStart) {
        // The current position must be the end of the payload, since the length is measured up to
        // it.
        int payloadEnd = parcel.dataPosition();
        // payloadStart is the position just after the placeholder, so payloadStart - 4 is the placeholder itself.
        // Example: header at 100, placeholder at 104, payload from 108 to 128, so 20 is written at
        // 104 and the position goes back to 128.
        parcel.setDataPosition(payloadStart - 4);
        parcel.writeInt(payloadEnd - payloadStart);
        parcel.setDataPosition(payloadEnd);
    }

    /**
     * Accepts 0 <= start <= end <= size and throws IndexOutOfBoundsException otherwise. The
     * message blames start first if it lies outside 0..size, then end, and only then their order;
     * e.g. (3, 2, 5) gives "end index (2) must not be less than start index (3)". With a negative
     * size and a non-negative start, badPositionMessage throws IllegalArgumentException instead.
     */
    public static void checkFromToIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start < 0 || start > size) ? badPositionMessage(start, size, "start index") : (end < 0 || end > size) ? badPositionMessage(end, size, "end index") : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * Writes a length-prefixed Parcelable: an int slot, then the object's own bytes, then the slot
     * is overwritten with the payload size. Unlike beginVariableSection, the saved position is the
     * slot itself, not the byte after it. Example: slot at 200, payload from 204 to 236, so 32
     * goes to 200 and the position returns to 236. The 1 written first is a placeholder that is
     * always overwritten.
     */
    public static void writeParcelableWithSize(Parcel parcel, Parcelable parcelable, int flags) {
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(1);
        int payloadStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int payloadEnd = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(payloadEnd - payloadStart);
        parcel.setDataPosition(payloadEnd);
    }

    /**
     * Maps a KClass to its Java class, replacing each of the nine primitive classes, void
     * included, with its boxed counterpart. Example: Int::class gives Integer.class, while
     * String::class comes back unchanged. The KClass must be a ClassBasedDeclarationContainer, or
     * the cast throws ClassCastException.
     */
    public static final Class toWrapperClass(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class jClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (jClass.isPrimitive()) {
            String name = jClass.getName();
            // Each case compares the full name after matching its hash, so only an exact primitive
            // name returns a boxed class.
            switch (name.hashCode()) {
                case -1325958191:
                    if (!name.equals("double")) {
                        break;
                    } else {
                        return Double.class;
                    }
                case 104431:
                    if (!name.equals("int")) {
                        break;
                    } else {
                        return Integer.class;
                    }
                case 3039496:
                    if (!name.equals("byte")) {
                        break;
                    } else {
                        return Byte.class;
                    }
                case 3052374:
                    if (!name.equals("char")) {
                        break;
                    } else {
                        return Character.class;
                    }
                case 3327612:
                    if (!name.equals("long")) {
                        break;
                    } else {
                        return Long.class;
                    }
                case 3625364:
                    if (!name.equals("void")) {
                        break;
                    } else {
                        return Void.class;
                    }
                case 64711720:
                    if (!name.equals("boolean")) {
                        break;
                    } else {
                        return Boolean.class;
                    }
                case 97526364:
                    if (!name.equals("float")) {
                        break;
                    } else {
                        return Float.class;
                    }
                case 109413500:
                    if (!name.equals("short")) {
                        break;
                    } else {
                        return Short.class;
                    }
            }
        }
        return jClass;
    }

    /**
     * Converts a lightness value to a color: below 1 gives black, above 99 gives white, and others
     * are inverted to X, Y, Z scaled by whitePointD65. Because fy * 116 - 16 equals lightness,
     * both small-value branches reduce to lightness / 903.2963, and the threshold 0.008856452
     * equals (24/116)^3, the same switch point as lightness 8. Example: 50 gives fy = 66/116, a
     * cube of about 0.1842, and hence X, Y, Z of about 17.51, 18.42 and 20.06.
     */
    public static int lightnessToArgb(float lightness) {
        if (lightness < 1.0f) {
            return Color.BLACK;
        }
        if (lightness > 99.0f) {
            return Color.WHITE;
        }
        float fy = (lightness + 16.0f) / 116.0f;
        float yNormalized = lightness > 8.0f ? fy * fy * fy : lightness / 903.2963f;
        float cube = fy * fy * fy;
        boolean aboveEpsilon = cube > 0.008856452f;
        float xNormalized = aboveEpsilon ? cube : (fy * 116.0f - 16.0f) / 903.2963f;
        float zNormalized = aboveEpsilon ? cube : (fy * 116.0f - 16.0f) / 903.2963f;
        float[] whitePoint = whitePointD65;
        return androidx.core.graphics.ColorUtils.XYZToColor(xNormalized * whitePoint[0], yNormalized * whitePoint[1], zNormalized * whitePoint[2]);
    }

    /**
     * Turns an 8-bit sRGB channel value (0..255) into linear luminance on a 0..100 scale: small
     * fractions use the linear segment and larger ones the 2.4 power curve. Examples: 255 gives
     * 100, 128 gives about 21.6, and 10 gives about 0.30 through the linear part.
     */
    public static float channelToLuminance(int channel) {
        float fraction = channel / 255.0f;
        return (fraction > 0.04045f ? (float) Math.pow((fraction + 0.055f) / 1.055f, 2.4000000953674316d) : fraction / 12.92f) * 100.0f;
    }

    /**
     * Each variable-length writer follows one pattern: a null value writes nothing at all, not
     * even a header, so the field reads as absent; otherwise the payload sits between
     * beginVariableSection and finishVariableHeader.
     */
    public static void writeBundle(Parcel parcel, int fieldId, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int payloadStart = beginVariableSection(parcel, fieldId);
        parcel.writeBundle(bundle);
        finishVariableHeader(parcel, payloadStart);
    }

    public static void writeByteArray(Parcel parcel, int fieldId, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int payloadStart = beginVariableSection(parcel, fieldId);
        parcel.writeByteArray(bytes);
        finishVariableHeader(parcel, payloadStart);
    }

    public static void writeIBinder(Parcel parcel, int fieldId, IBinder binder) {
        if (binder == null) {
            return;
        }
        int payloadStart = beginVariableSection(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        finishVariableHeader(parcel, payloadStart);
    }

    public static void writeIntArray(Parcel parcel, int fieldId, int[] values) {
        if (values == null) {
            return;
        }
        int payloadStart = beginVariableSection(parcel, fieldId);
        parcel.writeIntArray(values);
        finishVariableHeader(parcel, payloadStart);
    }

    /**
     * There is no inner length here, unlike writeParcelableWithSize; the field header's length
     * covers the object's bytes.
     */
    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int payloadStart = beginVariableSection(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);
        finishVariableHeader(parcel, payloadStart);
    }

    public static void writeString(Parcel parcel, int fieldId, String value) {
        if (value == null) {
            return;
        }
        int payloadStart = beginVariableSection(parcel, fieldId);
        parcel.writeString(value);
        finishVariableHeader(parcel, payloadStart);
    }

    public static void writeStringArray(Parcel parcel, int fieldId, String[] values) {
        if (values == null) {
            return;
        }
        int payloadStart = beginVariableSection(parcel, fieldId);
        parcel.writeStringArray(values);
        finishVariableHeader(parcel, payloadStart);
    }

    public static void writeStringList(Parcel parcel, int fieldId, List list) {
        if (list == null) {
            return;
        }
        int payloadStart = beginVariableSection(parcel, fieldId);
        parcel.writeStringList(list);
        finishVariableHeader(parcel, payloadStart);
    }

    /**
     * Layout inside the field: the element count, then for each element either a single 0 for null
     * or a length slot followed by the element's bytes through writeParcelableWithSize. flags is
     * passed on to every element, and an empty array writes only a count of 0.
     */
    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int payloadStart = beginVariableSection(parcel, fieldId);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, flags);
            }
        }
        finishVariableHeader(parcel, payloadStart);
    }

    /**
     * Same layout as writeParcelableArray, but each element is written with flags 0. An element
     * that is not a Parcelable throws ClassCastException after earlier elements have already been
     * written.
     */
    public static void writeParcelableList(Parcel parcel, int fieldId, List list) {
        if (list == null) {
            return;
        }
        int payloadStart = beginVariableSection(parcel, fieldId);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, 0);
            }
        }
        finishVariableHeader(parcel, payloadStart);
    }

    /**
     * Returns the Y that lightnessToArgb computes for lightness 50: (66/116)^3 * 100, about 18.42.
     */
    public static float midGrayLuminance() {
        return (float) Math.pow((50.0f + 16.0d) / 116.0d, 3.0d) * 100.0f;
    }

    // Writes the field header with a length placeholder and returns where the payload starts
    public static int beginVariableSection(Parcel parcel, int fieldId) {
        // -65536 sets all upper 16 bits, so this header carries no size of its own; the zero that
        // follows is overwritten later by finishVariableHeader.
        parcel.writeInt(fieldId | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Renders bytes as text for a C-style string literal: double quote, single quote and backslash
     * get a leading backslash, bytes 7 through 13 use their letter escapes, other values from 32
     * to 126 are copied as characters, and everything else becomes a backslash plus three octal
     * digits. Example: 0 becomes \000 and 27 becomes \033.
     */
    public static String escapeCString(ByteString bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int ch = bytes.byteAt(i);
            if (ch == 34) {
                sb.append("\\\"");
            } else if (ch != 39) {
                if (ch != 92) {
                    switch (ch) {
                        case 7:
                            sb.append("\\a");
                            continue;
                        case 8:
                            sb.append("\\b");
                            continue;
                        case 9:
                            sb.append("\\t");
                            continue;
                        case 10:
                            sb.append("\\n");
                            continue;
                        case 11:
                            sb.append("\\v");
                            continue;
                        case 12:
                            sb.append("\\f");
                            continue;
                        case 13:
                            sb.append("\\r");
                            continue;
                        default:
                            if (ch >= 32 && ch <= 126) {
                                sb.append((char) ch);
                                break;
                            } else {
                                // Non-printable bytes become three-digit octal escapes
                                sb.append('\\');
                                // The masks keep only the low eight bits, so each escape stays at
                                // three digits; 127 yields \177 and an all-ones byte yields \377.
                                sb.append((char) (((ch >>> 6) & 3) + 48));
                                sb.append((char) (((ch >>> 3) & 7) + 48));
                                sb.append((char) ((ch & 7) + 48));
                                continue;
                            }
                    }
                } else {
                    sb.append("\\\\");
                }
            } else {
                sb.append("\\'");
            }
        }
        return sb.toString();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T erased, the cast is not checked at run time, so the original throwable propagates
        // unchanged, checked ones included. The RuntimeException return type exists only so
        // callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
