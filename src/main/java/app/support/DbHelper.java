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

    public static final DbHelper INSTANCE = new DbHelper();

    public static final TaggedDispatcher DEFAULT_DISPATCHER = new TaggedDispatcher(1);

    /**
     * Statistic 0 is failed requests, 1 is total requests, and any other value is the last
     * successful request time. The caller must close the returned cursor.
     */
    public static Cursor queryStatistic(SQLiteDatabase db, int statistic) {
        String sname;
        switch (statistic) {
            case 0:
                sname = "failed_requests";
                break;
            case 1:
                sname = "total_requests";
                break;
            default:
                sname = "last_successful_request_time";
        }
        String[] tp = new String[]{sname};

        String[] values = new String[]{"value"};
        String test = "statistic_name = ?";
        return db.query("offline_signal_statistics", values, test, tp, null, null, null);
    }

    /**
     * Unit 1 is dp. The value is rounded to the nearest pixel, and a positive size that would round to 0
     * becomes 1. For example, 0.2 dp at density 1 gives 0.2, which would be 0, so it returns 1.
     * Zero or negative input is returned as rounded.
     */
    public static final int dpToPx(Context context, float f) {
        Resources resources = context.getResources();
        float applyDimension = TypedValue.applyDimension(1, f, resources.getDisplayMetrics());
        int value = (int) (applyDimension >= 0 ? applyDimension + 0.5 : applyDimension - 0.5);
        if (value != 0 || !(applyDimension > 0.0f)) {
            return value;
        }
        return 1;
    }

    @Override
    public void accept(Object a) {
        ((adsdk.SdkListener) a).onEvent();
    }

    public static final Job runCoroutine(CoroutineScope scope, CoroutineContext aContext, Function2 aP, int flag) {
        // Bit 1 of flag replaces the given context with r6.g_2.j, and bit 2 selects start mode 1.
        if ((flag & 1) != 0) {
            aContext = EmptyCoroutineContext.INSTANCE;
        }
        int startMode;
        if ((flag & 2) != 0) {
            startMode = 1;
        } else {
            startMode = 0;
        }
        if (startMode == 0) {
            throw null;
        }
        Job coroutine = BuildersKt.launch(scope, aContext, CoroutineStart.values()[startMode - 1], aP);
        return coroutine;
    }

    /**
     * A context that is no longer active fails at once with its cancellation exception, before the
     * block runs.
     */
    public static final Object runBlockingOrSuspend(CoroutineContext a1, Function2 a2, Continuation a3) {
        return BuildersKt.withContext(a1, a2, a3);
    }

    /**
     * For i equal to 1, the result is true only when TinkFipsUtil.useOnlyFips() is false. For any other i, it is true
     * unless TinkFipsUtil.useOnlyFips() is true and Conscrypt does not report a BoringSSL FIPS build.
     */
    public static boolean isFipsCompatible(int i) {

        int other = i - 1;

        if (other != 0) {
            if (TinkFipsUtil.useOnlyFips()) {
                Boolean val;
                try {
                    String className = "org.conscrypt.Conscrypt";
                    Class c = Class.forName(className);
                    String methodName = "isBoringSslFIPSBuild";
                    Method conscryptMethod = c.getMethod(methodName);
                    // Conscrypt is looked up by name. A missing class or method, or a failing
                    // call, is logged and counts as false.
                    val = (Boolean) conscryptMethod.invoke(null);
                } catch (Exception exc) {
                    String sourceClass = "com.google.crypto.tink.config.internal.TinkFipsUtil";
                    String sourceMethod = "checkConscryptIsAvailableAndUsesFipsBoringSsl";
                    String message = "Conscrypt is not available or does not support checking for FIPS build.";
                    TinkFipsUtil.logger.logp(Level.INFO, sourceClass, sourceMethod, message);
                    val = Boolean.FALSE;
                }

                if (!val) {
                    return false;
                }

            }
        } else {
            return !TinkFipsUtil.useOnlyFips();
        }
        return true;
    }

    /**
     * Rows whose blob fails to parse are logged and skipped, so the list can be shorter than the
     * table.
     */
    public static final ArrayList readOfflineSignals(SQLiteDatabase db) {
        ArrayList offlineSignals = new ArrayList();
        Cursor cursor = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        for (; cursor.moveToNext(); ) {
            int columnIndex = cursor.getColumnIndexOrThrow("serialized_proto_data");
            byte[] serializedData = cursor.getBlob(columnIndex);

            try {
                offlineSignals.add(OfflineSignalProto.parseFrom(serializedData));
            } catch (InvalidProtocolBufferException invalidParser) {
                ClientLog.debug("Unable to deserialize proto from offline signals database:");
                ClientLog.debug(invalidParser.getMessage());
            }
        }
        cursor.close();
        return offlineSignals;
    }

    /**
     * Returns 0 when there is no row; only the first row is read.
     */
    public static final long getLastRequestTime(SQLiteDatabase db) {
        long lastSuccessfulTime = 0L;
        Cursor cursor = queryStatistic(db, 2);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int columnIndex = cursor.getColumnIndexOrThrow("value");
            lastSuccessfulTime = cursor.getLong(columnIndex);
        }
        cursor.close();
        return lastSuccessfulTime;
    }

    /**
     * Uses the same statistic codes as queryStatistic. It returns 0 when there is no row and reads
     * only the first row.
     */
    public static final int getStatisticValue(SQLiteDatabase db, int statistic) {
        int i = 0;
        Cursor cursor = queryStatistic(db, statistic);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int columnIndex = cursor.getColumnIndexOrThrow("value");
            i = cursor.getInt(columnIndex);
        }
        cursor.close();
        return i;
    }
}
