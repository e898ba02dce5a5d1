/*
 * Wraps the raw result code and intent, possibly null, into an ActivityResult without inspecting
 * either.
 */
package app.permission;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ActivityResultParser extends ParseOnlyResultContract {
    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
