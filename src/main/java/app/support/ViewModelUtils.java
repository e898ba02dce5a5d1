/*
 * Gathers small unrelated helpers: a priority score for a k3 object's name string, listener
 * dispatch, argument checking, tagging a view with a view-model store owner, a blocking wait for a
 * br1 result, and merging two bs1 sources. The methods share no state. loadWithTimeout is the only
 * one that blocks, for up to 50 seconds on the calling thread.
 */
package app.support;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.m0_2;

import com.velreza.pixelart.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import k3.br1;
import k3.bs1;
import k3.cj2;
import k3.cs1;
import k3.cy0;
import adsdk.ObjectConsumer;
import k3.nj2;
import k3.oj2;
import k3.t51;
import k3.up1;
import k3.yp1;

import adsdk.SdkListener;

import s4.m_2;

public class ViewModelUtils implements ObjectConsumer, nj2 {

    @Override
    public int d_5(Object obj) {
        // Returns 1 when field a starts with OMX.google or c2.android. Otherwise it returns 0,
        // unless t51.a is below 26 and the name is exactly OMX.MTK.AUDIO.DECODER.RAW, which
        // returns -1.
        cj2 codecInfo = (cj2) obj;
        Pattern codecPattern = oj2.a;
        String name = codecInfo.a;
        boolean startsWith = name.startsWith("OMX.google");
        int priority = 0;
        if (!startsWith && !name.startsWith("c2.android")) {
            if (t51.a < 26) {
                if (!name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return 0;
                }
                priority = -1;
            }
        } else {
            priority = 1;
        }
        return priority;
    }

    public static final ViewModelUtils DEFAULT_INSTANCE = new ViewModelUtils();
    public static final cy0 SHARED_CONFIG = new cy0();
    public static final ViewModelUtils SHARED_INSTANCE = new ViewModelUtils();

    @Override
    public void accept(Object obj) {
        // Casts to SdkListener, so any other type throws ClassCastException.
        SdkListener index = (SdkListener) obj;
        index.k3();
    }

    public void onBounds(m_2 schedule, float f, float f2) {
        throw null;
    }

    /**
     * Throws IllegalArgumentException, with no message, when the condition is false.
     */
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void setViewModelStoreOwner(View view, m0_2 m0Var) {
        // Stored under a fixed tag ID, so setting it again replaces the earlier owner on that
        // view.
        view.setTag(R.id.view_tree_view_model_store_owner, m0Var);
    }

    public static br1 loadWithTimeout(Context context, int i, String str, String str2, up1 listener) {
        yp1 adViewerUtil = new yp1(context, i, str, str2, listener);
        br1 br1Var = null;
        try {
            // Waits up to 50000 ms for a result in the queue; a timeout leaves br1Var null.
            br1Var = (br1) adViewerUtil.d.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            adViewerUtil.b(2009, adViewerUtil.g, e);
        }
        // Reports code 3004 after the wait whether or not it was interrupted.
        adViewerUtil.b(3004, adViewerUtil.g, null);
        if (br1Var != null) {
            int i5 = br1Var.l;
            // Writes a static field of up1, so the value is shared across all callers.
            up1.e = i5 == 7 ? 3 : 2;
        }
        // Never returns null; an empty br1 takes the place of a missing result.
        return br1Var == null ? new br1() : br1Var;
    }

    public static bs1 mergeSources(bs1 first, bs1 second) {
        // Only the first source is checked for null; the second goes into the list as given.
        Objects.requireNonNull(first);
        List List = Arrays.asList(first, second);

        cs1 group = new cs1(List);
        return group;
    }
}
