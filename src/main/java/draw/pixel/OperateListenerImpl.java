/*
 * Relays operation changes from an OperateCreator to a PixelSelectionView. Only PixelOperate
 * instances are stored as the view's temporary operation and forwarded to the view's listener;
 * other operation types are dropped.
 */
package draw.pixel;

import kotlin.jvm.internal.Intrinsics;

import operate.BaseOperate;
import operate.OperateListener;
import operate.PixelOperate;

public final class OperateListenerImpl implements OperateListener {
   public final PixelSelectionView owner;

   public OperateListenerImpl(PixelSelectionView owner) {
      this.owner = owner;
   }

   @Override
   public final void onOperateChanged(BaseOperate operate) {
      PixelSelectionView view = this.owner;
      Intrinsics.checkNotNullParameter(view, "this$0");
      PixelOperate pixelOperate;
      if (operate instanceof PixelOperate) {
         pixelOperate = (PixelOperate)operate;
      } else {
         pixelOperate = null;
      }

      if (pixelOperate != null) {
         // Storing it first switches the view's touch handling to moving and resizing this
         // selection.
         view.tempOperate = pixelOperate;
         view.listener.onOperateChanged(pixelOperate);
      }

   }
}
