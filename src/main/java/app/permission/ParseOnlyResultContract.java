/*
 * Subclasses supply only parseResult. createIntent always throws, so the contract can't be
 * launched through any path that builds its intent.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/** A contract that only parses results: it builds no intent of its own. */
public abstract class ParseOnlyResultContract extends ActivityResultContract<Object, Object> {
    @Override
    public Intent createIntent(Context context, Object input) {
        throw new UnsupportedOperationException();
    }
}
