/*
 * Before each frame, compares the rotation read from fab.w with the value kept in fab.p; when they
 * differ, it stores the new rotation and calls fab.u(). Returning true lets the frame draw.
 */
package ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fab;
    public FabPreDrawListener(d_2 fab) {
        this.fab = fab;
    }
    @Override
    public final boolean onPreDraw() {
        d_2 fab = this.fab;
        float currentRotation = fab.w.getRotation();
        if (fab.p != currentRotation) {
            fab.p = currentRotation;
            fab.u();
        }
        return true;
    }
}
