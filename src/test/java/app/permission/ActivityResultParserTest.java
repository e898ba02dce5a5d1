/*
 * Checks that ActivityResultParser.parseResult turns a result code and a data intent into an
 * ActivityResult. The result must keep the code and the very same Intent object.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultParserTest {
    @Test
    public void parseResultKeepsTheCodeAndTheIntent() {
        Intent data = new Intent("picked");
        // The cast is needed because parseResult's declared return type is wider than
        // ActivityResult.
        ActivityResult result = (ActivityResult) new ActivityResultParser().parseResult(Activity.RESULT_OK, data);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertSame(data, result.getData());
    }
}
