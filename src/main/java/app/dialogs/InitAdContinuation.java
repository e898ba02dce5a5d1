/*
 * Keeps the suspended state of MainActivity.initAd between resumptions. Each resume stores the
 * result and calls initAd again with this object, so initAd can continue from its saved label.
 */
package app.dialogs;

import com.velreza.pixelart.pages.main.MainActivity;

@t6.e_2(
        f = "MainActivity.kt",
        l = 143,
        c = "com.velreza.pixelart.pages.main.MainActivity",
        m = "initAd"
)
public final class InitAdContinuation extends t6.c_2 {

    public Object result;

    public int label;

    public MainActivity mainActivity;

    public final MainActivity activity;

    @Override
    public final Object j(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resume, so initAd reuses this state object
        // instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.initAd(activity, this);
    }

    public InitAdContinuation(MainActivity activity, r6.d_2<? super InitAdContinuation> continuation) {
        super((r6.d_2) continuation);
        this.activity = activity;
    }
}
