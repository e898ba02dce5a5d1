/*
 * On each animation frame, sets the Done button's alpha to the animator's current value. The cast
 * needs a float animator, such as ValueAnimator.ofFloat, or it throws ClassCastException.
 */
package app.draw.shape;

import android.animation.ValueAnimator;

/** Fades the shape panel's Done button in as the animation runs. */
public final class DoneButtonUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShapeSelectView owner;

    public DoneButtonUpdateListener(ShapeSelectView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.binding.btnDone.setAlpha((Float) animation.getAnimatedValue());
    }
}
