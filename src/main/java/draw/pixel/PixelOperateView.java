/*
 * Shows the pixel buffer scaled to the view width, with a background layer behind it and a pixel
 * grid in front. Touches are mapped to bitmap pixels by dividing by the scale. With the picker
 * tool, ACTION_UP reports the touched colour; with any other tool the event goes to the
 * OperateCreator, which builds the current operation. Each frame draws that operation into the
 * buffer before showing the buffer. applyOperate draws a finished operation and clears it from the
 * creator.
 */
package draw.pixel;

import app.drawing.DrawCanvasHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import background.BackgroundConfig;
import background.BackgroundLayer;
import layer.ForegroundLayer;
import layer.PixelGrid;

import kotlin.jvm.internal.Intrinsics;

import operate.BaseOperate;
import operate.OperateCreator;

import tool.PixelTool;

import java.util.Objects;

public final class PixelOperateView extends View {
   public final DrawCanvasHolder bufferHolder;
   public final OperateCreator operateHelper;
   public final BackgroundLayer backgroundLayer;
   public final ForegroundLayer foregroundLayer;
   public final PixelEventListener listener;
   /**
    * Screen pixels per bitmap pixel. It starts at 1 and is reset from the view width in
    * onSizeChanged.
    */
   public float scale;

   public PixelOperateView(DrawCanvasHolder bufferHolder, OperateCreator operateHelper, int background, PixelEventListener listener, Context context) {
      super(context);
      this.bufferHolder = bufferHolder;
      this.operateHelper = operateHelper;
      this.listener = listener;
      this.scale = 1.0F;
      // The grid spans the source bitmap's width and height in pixels.
      PixelGrid grid = new PixelGrid(bufferHolder.sourceBitmap.getWidth(), bufferHolder.sourceBitmap.getHeight(), 3);
      this.foregroundLayer = new ForegroundLayer(grid);
      BackgroundConfig config = new BackgroundConfig(background, bufferHolder.sourceBitmap.getWidth(), bufferHolder.sourceBitmap.getHeight());
      this.backgroundLayer = new BackgroundLayer(config);
      // Installed as background and foreground drawables, so the framework draws them behind and
      // over what onDraw paints.
      this.setBackground(this.backgroundLayer);
      this.setForeground(this.foregroundLayer);
   }

   public final Bitmap getBufferBitmap() {
      Bitmap bufferBitmap = this.bufferHolder.bitmap;
      Intrinsics.checkNotNullExpressionValue(bufferBitmap, "bufferBitmap");
      return bufferBitmap;
   }

   private final void setScale(float scale) {
      this.scale = scale;
      this.listener.onScaleChanged(scale);
   }

   public final BackgroundConfig getBgConfig() {
      return this.backgroundLayer.config;
   }

   public final void applyOperate(BaseOperate basePixelOperate) {
      Intrinsics.checkNotNullParameter(basePixelOperate, "basePixelOperate");
      DrawCanvasHolder holder = this.bufferHolder;
      Objects.requireNonNull(holder);
      Canvas bufferCanvas = holder.canvas;
      Paint paint = holder.getPaint();
      Bitmap bufferBitmap = holder.bitmap;
      Intrinsics.checkNotNullExpressionValue(bufferBitmap, "bufferBitmap");
      basePixelOperate.draw(bufferCanvas, paint, bufferBitmap);
      // Clearing the creator's operation stops onDraw from drawing it into the buffer again on
      // later frames.
      this.operateHelper.currentOperate = null;
      this.invalidate();
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Scale is view width over bitmap width. For example, a 64-pixel bitmap in a 1024-pixel-wide
      // view gives 16, so each bitmap pixel covers 16×16 screen pixels; the height is not
      // considered.
      this.setScale(width * 1.0F / this.bufferHolder.sourceBitmap.getWidth());
   }

   @Override
   public final void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      DrawCanvasHolder holder = this.bufferHolder;
      float currentScale = this.scale;
      BaseOperate operate = this.operateHelper.currentOperate;
      Objects.requireNonNull(holder);
      canvas.save();
      // Scaling the canvas lets the buffer bitmap be drawn at its own pixel coordinates.
      canvas.scale(currentScale, currentScale);
      if (operate != null) {
         Canvas bufferCanvas = holder.canvas;
         Paint paint = holder.getPaint();
         Bitmap bufferBitmap = holder.bitmap;
         Intrinsics.checkNotNullExpressionValue(bufferBitmap, "bufferBitmap");
         // The operation in progress goes into the buffer bitmap itself, not onto the screen
         // canvas, so it shows up in the drawBitmap below.
         operate.draw(bufferCanvas, paint, bufferBitmap);
      }

      canvas.drawBitmap(holder.bitmap, 0.0F, 0.0F, holder.getPixelPaint());
      // Restore drops the scale so nothing drawn later is affected by it.
      canvas.restore();
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Truncation picks the bitmap pixel under the finger. For example, x 47.5 at scale 16 gives
      // 2.97, which becomes pixel 2.
      int pixelX = (int)(event.getX() / this.scale);
      int pixelY = (int)(event.getY() / this.scale);
      // The picker consumes every touch event but only acts on ACTION_UP.
      if (Intrinsics.areEqual(this.operateHelper.currentTool, PixelTool.Picker.instance)) {
         if (event.getAction() == MotionEvent.ACTION_UP) {
            DrawCanvasHolder holder = this.bufferHolder;
            Objects.requireNonNull(holder);
            Integer picked = null;
            try {
               picked = holder.bitmap.getPixel(pixelX, pixelY);
            } catch (Exception e) {
               // A touch outside the bitmap picks no color
            }

            // A transparent pixel shows the background, so its color is reported instead
            Integer color = picked != null && picked.intValue() == 0 ? Integer.valueOf(this.backgroundLayer.config.color) : picked;
            this.listener.onColorPicked(color);
         }

         return true;
      }

      // Every other tool hands the event, the scale and the buffer to the creator. The redraw then
      // shows whatever operation it now holds.
      this.operateHelper.handleTouch(event, this.scale, this.bufferHolder, true);
      this.invalidate();
      return true;
   }
}
