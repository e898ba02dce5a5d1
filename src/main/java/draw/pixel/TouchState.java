/*
 * Names what a selection gesture started on. It is either one of four corner handles, grouped
 * under ResizeState, or NoHandle, meaning the drag moves the whole selection. Each state is a
 * stateless singleton reached through its instance field, and callers compare states with
 * areEqual.
 */
package draw.pixel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TouchState {

   /**
    * Lets PixelSelectionView detect any resize with one instanceof before it checks which corner.
    */
   public abstract static class ResizeState extends TouchState {
      public ResizeState() {
      }

      /**
       * The constructor every corner singleton calls. The marker is passed as null and is not
       * read.
       */
      public ResizeState(DefaultConstructorMarker marker) {
      }

      public static final class BottomLeftHandle extends TouchState.ResizeState {
         public static final TouchState.ResizeState.BottomLeftHandle instance = new TouchState.ResizeState.BottomLeftHandle();

         public BottomLeftHandle() {
            super((DefaultConstructorMarker)null);
         }
      }

      public static final class BottomRightHandle extends TouchState.ResizeState {
         public static final TouchState.ResizeState.BottomRightHandle instance = new TouchState.ResizeState.BottomRightHandle();

         public BottomRightHandle() {
            super((DefaultConstructorMarker)null);
         }
      }

      public static final class TopLeftHandle extends TouchState.ResizeState {
         public static final TouchState.ResizeState.TopLeftHandle instance = new TouchState.ResizeState.TopLeftHandle();

         public TopLeftHandle() {
            super((DefaultConstructorMarker)null);
         }
      }

      public static final class TopRightHandle extends TouchState.ResizeState {
         public static final TouchState.ResizeState.TopRightHandle instance = new TouchState.ResizeState.TopRightHandle();

         public TopRightHandle() {
            super((DefaultConstructorMarker)null);
         }
      }
   }

   /**
    * Initial and fallback state: the gesture began on no handle.
    */
   public static final class NoHandle extends TouchState {
      public static final TouchState.NoHandle instance = new TouchState.NoHandle();
   }
}
