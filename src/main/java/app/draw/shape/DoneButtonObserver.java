/*
 * Ignores the value it receives: every change makes the shape panel's done button visible, then
 * runs a new 200 ms animator from 0 to 1 whose frames go to a DoneButtonUpdateListener for the
 * same panel.
 */
package app.draw.shape;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.Observer;

public final class DoneButtonObserver implements Observer {
  public final ShapeSelectView owner;

  public DoneButtonObserver(ShapeSelectView view) {
    owner = view;
  }

  // Shows the done button and animates it in.
  @Override
  public final void onChanged(Object value) {
    View btnDone = owner.binding.btnDone;
    btnDone.setVisibility(View.VISIBLE);
    ValueAnimator animator = new ValueAnimator();
    animator.setFloatValues(0.0F, 1.0F);
    animator.setDuration(200L);
    animator.addUpdateListener(new DoneButtonUpdateListener(owner));
    animator.start();
  }
}
