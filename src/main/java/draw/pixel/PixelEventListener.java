/*
 * Callbacks from PixelOperateView: a picked colour, which is null when the touch missed the
 * bitmap, and a new display scale.
 */
package draw.pixel;

public interface PixelEventListener {
   void onColorPicked(Integer color);

   void onScaleChanged(float scale);
}
