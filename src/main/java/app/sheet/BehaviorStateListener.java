/*
 * Holds a BottomSheetBehavior and an expanded flag for a ViewCallbacks listener; it declares no
 * methods of its own.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import material.ViewCallbacks;

public final class BehaviorStateListener implements ViewCallbacks.Listener {

  public final BottomSheetBehavior behavior;
  public final boolean expanded;

  public BehaviorStateListener(BottomSheetBehavior behavior, boolean expanded) {
    this.behavior = behavior;
    this.expanded = expanded;
  }
}
