package app.bundle;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.pair.Pair2;
import kotlin.Pair;

/** androidx.core's bundleOf over the app's pairs (a Binder value is put as a binder, a Parcelable as a parcelable). */
public final class BundleUtils {
    private BundleUtils() {
    }

    @SafeVarargs
    public static Bundle toBundle(Pair2<String, ?>... pairs) {
        Pair<?, ?>[] entries = new Pair<?, ?>[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            entries[i] = new Pair<>(pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf((Pair<String, ?>[]) entries);
    }
}
