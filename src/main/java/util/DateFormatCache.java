package util;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/** Each thread's date formats, keyed by pattern (SimpleDateFormat is not thread-safe); as utilcode's TimeUtils keeps them. */
public final class DateFormatCache {
    public static final ThreadLocal<Map<String, SimpleDateFormat>> formats = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    private DateFormatCache() {
    }
}
