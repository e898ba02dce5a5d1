package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

/** A contract that only parses results: it builds no intent of its own. */
public abstract class ActivityResultContract
        extends androidx.activity.result.contract.ActivityResultContract<Object, Object> {
    @Override
    public Intent createIntent(Context context, Object input) {
        throw new UnsupportedOperationException();
    }
}
