/*
 * Reads offline-signal data from an SQLite database and also holds several unrelated static
 * helpers: dp-to-pixel rounding, coroutine launch wrappers, a FIPS compatibility check, and
 * listener dispatch through accept. Every statistic lookup goes through queryStatistic, which
 * turns a numeric code into a row name in offline_signal_statistics. getLastRequestTime and
 * getStatisticValue then read that row's value column, or return 0 when no row matches, and close
 * the cursor. readOfflineSignals parses each stored blob in offline_signal_contents into an
 * OfflineSignalProto list. The helpers share no mutable state.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.TypedValue;



import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.logging.Level;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import adsdk.TinkFipsUtil;
import adsdk.TaggedDispatcher;
import adsdk.OfflineSignalProto;
import adsdk.ObjectConsumer;
import adsdk.InvalidProtocolBufferException;
import adsdk.ClientLog;
import adsdk.TaggedHelper;



public final class DbHelper implements ObjectConsumer {

    public static final TaggedHelper SHARED_INSTANCE = new TaggedHelper(2);

    /**
     * Shared instance, so callers can pass this class where an ObjectConsumer is expected without
     * creating a new object.
     */
    public static final DbHelper INSTANCE = new DbHelper();

    public static final TaggedDispatcher DEFAULT_DISPATCHER = new TaggedDispatcher(1);

    /**
     * Maps the code to a row name: 0 is failed_requests, 1 is total_requests, and 2 or any other
     * value falls through to last_successful_request_time. The caller owns the returned cursor and
     * must close it.
     */
    public static Cursor queryStatistic(SQLiteDatabase db, int statistic) {
        String statisticName;
        switch (statistic) {
            case 0:
                statisticName = "failed_requests";
                break;
            case 1:
                statisticName = "total_requests";
                break;
            default:
                statisticName = "last_successful_request_time";
        }
        // The name is bound as a selection argument rather than concatenated into the SQL string.
        String[] selectionArgs = new String[]{statisticName};

        String[] columns = new String[]{"value"};
        String selection = "statistic_name = ?";
        return db.query("offline_signal_statistics", columns, selection, selectionArgs, null, null, null);
    }

    /**
     * The value is rounded to the nearest pixel, and a positive size that would round to 0
     * becomes 1. For example, 0.2 dp at density 1 gives 0.2, which would be 0, so it returns 1.
     * Zero or negative input is returned as rounded.
     */
    public static final int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        // Rounds half away from zero, so a px of 2.5 gives 3 and a px of -1.5 gives -2.0, which
        // the cast truncates to -2.
        int value = (int) (px >= 0 ? px + 0.5 : px - 0.5);
        if (value != 0 || !(px > 0.0f)) {
            return value;
        }
        return 1;
    }

    @Override
    public void accept(Object listener) {
        ((adsdk.SdkListener) listener).onEvent();
    }

    public static final Job runCoroutine(CoroutineScope scope, CoroutineContext context, Function2 block, int flag) {
        // Bit 1 of flag replaces the given context with kotlin.coroutines.EmptyCoroutineContext, and bit 2 selects start mode 1.
        if ((flag & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        int startMode;
        if ((flag & 2) != 0) {
            startMode = 1;
        } else {
            startMode = 0;
        }
        // Only start mode 1 reaches the launch call below.
        if (startMode == 0) {
            throw null;
        }
        // Mode 1 indexes CoroutineStart.values()[0], which is DEFAULT in kotlinx.coroutines, so
        // the block is scheduled at once on the chosen context.
        return BuildersKt.launch(scope, context, CoroutineStart.values()[startMode - 1], block);
    }

    public static final Object runBlockingOrSuspend(CoroutineContext context, Function2 block, Continuation continuation) {
        // Suspends the caller until block finishes in the given context and returns its result, or
        // the suspension marker while it is still running.
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * For kind equal to 1, the result is true only when TinkFipsUtil.useOnlyFips() is false. For any other kind, it is true
     * unless TinkFipsUtil.useOnlyFips() is true and Conscrypt does not report a BoringSSL FIPS build.
     */
    public static boolean isFipsCompatible(int kind) {

        // Shifting by one makes kind 1 the ordinal 0 that takes the short branch.
        int ordinal = kind - 1;

        if (ordinal != 0) {
            if (TinkFipsUtil.useOnlyFips()) {
                Boolean fipsBuild;
                try {
                    // Conscrypt is looked up by name through reflection, so there is no
                    // compile-time dependency on it.
                    String className = "org.conscrypt.Conscrypt";
                    Class conscrypt = Class.forName(className);
                    String methodName = "isBoringSslFIPSBuild";
                    Method conscryptMethod = conscrypt.getMethod(methodName);
                    fipsBuild = (Boolean) conscryptMethod.invoke(null);
                } catch (Exception exc) {
                    String sourceClass = "com.google.crypto.tink.config.internal.TinkFipsUtil";
                    String sourceMethod = "checkConscryptIsAvailableAndUsesFipsBoringSsl";
                    String message = "Conscrypt is not available or does not support checking for FIPS build.";
                    TinkFipsUtil.logger.logp(Level.INFO, sourceClass, sourceMethod, message);
                    fipsBuild = Boolean.FALSE;
                }

                if (!fipsBuild) {
                    return false;
                }

            }
        } else {
            return !TinkFipsUtil.useOnlyFips();
        }
        return true;
    }

    public static final ArrayList readOfflineSignals(SQLiteDatabase db) {
        ArrayList offlineSignals = new ArrayList();
        // No selection is given, so every stored row is read.
        Cursor cursor = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        for (; cursor.moveToNext(); ) {
            int columnIndex = cursor.getColumnIndexOrThrow("serialized_proto_data");
            byte[] serializedData = cursor.getBlob(columnIndex);

            // A row that fails to parse is logged and skipped, so the list can be shorter than the
            // row count.
            try {
                offlineSignals.add(OfflineSignalProto.parseFrom(serializedData));
            } catch (InvalidProtocolBufferException invalidProto) {
                ClientLog.debug("Unable to deserialize proto from offline signals database:");
                ClientLog.debug(invalidProto.getMessage());
            }
        }
        cursor.close();
        return offlineSignals;
    }

    public static final long getLastRequestTime(SQLiteDatabase db) {
        long lastSuccessfulTime = 0L;
        // Code 2 selects last_successful_request_time in queryStatistic.
        Cursor cursor = queryStatistic(db, 2);
        if (cursor.getCount() > 0) {
            // Only the first matching row is read, even if several match.
            cursor.moveToNext();
            int columnIndex = cursor.getColumnIndexOrThrow("value");
            lastSuccessfulTime = cursor.getLong(columnIndex);
        }
        cursor.close();
        return lastSuccessfulTime;
    }

    /**
     * Reads the value as an int, so it suits the counter rows (codes 0 and 1); the timestamp row
     * is read as a long by getLastRequestTime.
     */
    public static final int getStatisticValue(SQLiteDatabase db, int statistic) {
        int value = 0;
        Cursor cursor = queryStatistic(db, statistic);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int columnIndex = cursor.getColumnIndexOrThrow("value");
            value = cursor.getInt(columnIndex);
        }
        cursor.close();
        return value;
    }
}
