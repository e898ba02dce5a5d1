/*
 * Draws a rectangular pixel selection over a buffer that is cleared each frame, with a dashed
 * outline, four round corner handles and a width×height label in pixels. Until a PixelOperate
 * exists, touches go to this view's own OperateCreator, and its listener stores any PixelOperate
 * in tempOperate. From then on, dragging a handle moves that corner and dragging elsewhere moves
 * the whole rectangle. updateOperate recomputes the handle, outline and label geometry in screen
 * coordinates from the operation's rectangle and the scale. It must run after any change to either
 * one, or the drawing and touch areas fall out of step.
 */
package draw.pixel;

import app.drawing.DrawCanvasHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import operate.BaseOperate;
import operate.OperateCreator;
import operate.OperateListener;
import operate.PixelOperate;

import util.DimenUtils;

import java.util.Objects;

public final class PixelSelectionView extends View {
   public final OperateCreator operateHelper;
   public final DrawCanvasHolder bufferHolder;
   public final OperateListener listener;
   /**
    * Parsed once and used by both the outline and handle paints. onDraw briefly swaps the handle
    * paint to white for the label background.
    */
   public final int borderColor;
   /**
    * Paints are built on first use through Lazy. dragPaint is shared and mutable, so its colour
    * must be restored after use.
    */
   public final Lazy sidePaint;
   public final Lazy dragPaint;
   public final Lazy pixelSidePaint;
   /**
    * Handle radius in screen pixels, from 15 dp. Each handle rect is a square of twice this side,
    * centred on a corner.
    */
   public final float handleRadius;
   /**
    * The four handle rects and sideRect are in screen coordinates. resetHandles parks them at
    * -1000, and updateOperate rebuilds them.
    */
   public final RectF topLeftHandle;
   public final RectF topRightHandle;
   public final RectF bottomRightHandle;
   public final RectF bottomLeftHandle;
   public final RectF sideRect;
   /**
    * Bounds of sizeText as measured by the label paint. onDraw moves this box to centre it on the
    * outline.
    */
   public final Rect textRect;
   public String sizeText;
   public float scale;
   /**
    * The selection being edited. While it is null, touches go to operateHelper to create one.
    */
   public PixelOperate tempOperate;
   /**
    * Which handle the current gesture began on, chosen at ACTION_DOWN and read on every move.
    */
   public TouchState touchMode;
   /**
    * Last touch position in bitmap pixels, so each move applies only the change since the previous
    * event.
    */
   public int lastX;
   public int lastY;

   public PixelSelectionView(DrawCanvasHolder bufferHolder, OperateListener listener, Context context) {
      super(context);
      this.bufferHolder = bufferHolder;
      this.listener = listener;
      this.scale = 1.0F;
      // The listener passes this view its PixelOperate as soon as the creator reports one.
      this.operateHelper = new OperateCreator(new OperateListenerImpl(this));
      this.borderColor = Color.parseColor("#D95FCDE4");
      this.sidePaint = LazyKt.lazy(new Function0() {
         @Override
         public final Object invoke() {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(DimenUtils.dpToPx(2));
            paint.setColor(PixelSelectionView.this.borderColor);
            paint.setStyle(Paint.Style.STROKE);
            // Dashes of 10 px on and 10 px off, starting at phase 0.
            paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 10.0F}, 0.0F));
            return paint;
         }
      });
      this.dragPaint = LazyKt.lazy(new Function0() {
         @Override
         public final Object invoke() {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(PixelSelectionView.this.borderColor);
            paint.setStyle(Paint.Style.FILL);
            return paint;
         }
      });
      // The shared factory builds this view's dark grey 16 dp label paint.
      this.pixelSidePaint = LazyKt.lazy(TextPaintFactory.instance);
      this.handleRadius = DimenUtils.dpToPx(15);
      this.topLeftHandle = new RectF();
      this.topRightHandle = new RectF();
      this.bottomRightHandle = new RectF();
      this.bottomLeftHandle = new RectF();
      this.sideRect = new RectF();
      this.textRect = new Rect();
      this.sizeText = "";
      this.touchMode = TouchState.NoHandle.instance;
   }

   private final Paint getSidePaint() {
      return (Paint)this.sidePaint.getValue();
   }

   private final Paint getDragPaint() {
      return (Paint)this.dragPaint.getValue();
   }

   private final Paint getPixelSidePaint() {
      return (Paint)this.pixelSidePaint.getValue();
   }

   public final float getScale() {
      return this.scale;
   }

   /**
    * Prefers the held selection and falls back to the creator's current operation, so the handles
    * follow whichever exists at the new scale.
    */
   public final void setScale(float scale) {
      this.scale = scale;
      BaseOperate operate = this.tempOperate;
      if (operate == null) {
         operate = this.operateHelper.currentOperate;
      }

      this.updateOperate(operate);
   }

   public final PixelOperate getTempOperate() {
      return this.tempOperate;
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
      canvas.scale(currentScale, currentScale);
      // The buffer only shows the operation in progress, so it is cleared every frame
      holder.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
      if (operate != null) {
         Canvas bufferCanvas = holder.canvas;
         Paint paint = holder.getPaint();
         Bitmap bufferBitmap = holder.bitmap;
         Intrinsics.checkNotNullExpressionValue(bufferBitmap, "bufferBitmap");
         // Draws into the buffer that was just cleared, so only the current operation appears.
         operate.draw(bufferCanvas, paint, bufferBitmap);
      }

      canvas.drawBitmap(holder.bitmap, 0.0F, 0.0F, holder.getPixelPaint());
      canvas.restore();
      // The outline and handles are drawn after restore because their rects are already in screen
      // coordinates.
      RectF side = this.sideRect;
      canvas.drawRect(side.left, side.top, side.right, side.bottom, this.getSidePaint());
      this.drawHandle(canvas, this.topLeftHandle);
      this.drawHandle(canvas, this.topRightHandle);
      this.drawHandle(canvas, this.bottomRightHandle);
      this.drawHandle(canvas, this.bottomLeftHandle);
      RectF textArea = this.sideRect;
      Rect textBounds = this.textRect;
      // Centres the measured label box on the outline. For example, an outline from 100 to 300
      // across with a 40-wide box puts the box's left edge at 180.
      textBounds.offsetTo((int)(textArea.left + textArea.width() / 2.0F - textBounds.width() / 2.0F), (int)(textArea.top + textArea.height() / 2.0F - textBounds.height() / 2.0F));
      // A white box behind the text, drawn with the handle paint, whose colour is put back right
      // after.
      this.getDragPaint().setColor(Color.WHITE);
      canvas.drawRect(textBounds, this.getDragPaint());
      this.getDragPaint().setColor(this.borderColor);
      float textX = textArea.left + textArea.width() / 2.0F - textBounds.width() / 2.0F;
      float centerY = textArea.top + textArea.height() / 2.0F;
      // The baseline sits half the text height below the centre, which roughly centres the text
      // vertically.
      canvas.drawText(this.sizeText, textX, centerY + textBounds.height() / 2.0F, this.getPixelSidePaint());
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      PixelOperate operate = this.tempOperate;
      // With no selection yet, the creator turns the gesture into an operation, and the handles
      // follow whatever it now holds.
      if (operate == null) {
         this.operateHelper.handleTouch(event, this.scale, this.bufferHolder, false);
         this.updateOperate(this.operateHelper.currentOperate);
         if (this.operateHelper.currentOperate == null) {
            // A shape dropped by a pinch leaves no outline behind.
            this.resetHandles();
         }
         this.invalidate();
         return true;
      } else {
         float touchX = event.getX();
         float touchY = event.getY();
         float currentScale = this.scale;
         // Bitmap pixel under the finger. The handle tests below use the raw screen position,
         // because the handle rects are in screen coordinates.
         int pixelX = (int)(touchX / currentScale);
         int pixelY = (int)(touchY / currentScale);
         switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
               this.lastX = pixelX;
               this.lastY = pixelY;
               TouchState state;
               // Handles are tested in this order, so where they overlap the first match wins. For
               // example, on a one-pixel selection all four handles coincide and top-left is
               // chosen.
               if (this.topLeftHandle.contains(touchX, touchY)) {
                  state = TouchState.ResizeState.TopLeftHandle.instance;
               } else if (this.topRightHandle.contains(touchX, touchY)) {
                  state = TouchState.ResizeState.TopRightHandle.instance;
               } else if (this.bottomRightHandle.contains(touchX, touchY)) {
                  state = TouchState.ResizeState.BottomRightHandle.instance;
               } else if (this.bottomLeftHandle.contains(touchX, touchY)) {
                  state = TouchState.ResizeState.BottomLeftHandle.instance;
               } else {
                  state = TouchState.NoHandle.instance;
               }

               this.touchMode = state;
               break;
            // Up and every other action change nothing but still redraw.
            case MotionEvent.ACTION_UP:
            default:
               break;
            case MotionEvent.ACTION_MOVE:
               // Deltas are whole bitmap pixels taken from absolute positions. A slow drag
               // therefore still moves once the finger crosses a pixel edge.
               int dx = pixelX - this.lastX;
               int dy = pixelY - this.lastY;
               TouchState mode = this.touchMode;
               if (Intrinsics.areEqual(mode, TouchState.NoHandle.instance)) {
                  // Dragging outside the handles moves the whole selection
                  PixelOperate moved = this.tempOperate;
                  if (moved != null) {
                     moved.rect.offset(dx, dy);
                  }

                  this.updateOperate(this.tempOperate);
               } else if (mode instanceof TouchState.ResizeState) {
                  TouchState.ResizeState resize = (TouchState.ResizeState)mode;
                  // Each corner handle moves its own two edges. The edges may cross, leaving a
                  // negative width or height, which the label's abs absorbs.
                  if (Intrinsics.areEqual(resize, TouchState.ResizeState.TopLeftHandle.instance)) {
                     operate = this.tempOperate;
                     if (operate != null) {
                        operate.rect.left += dx;
                        operate.rect.top += dy;
                     }

                     this.updateOperate(operate);
                  } else if (Intrinsics.areEqual(resize, TouchState.ResizeState.TopRightHandle.instance)) {
                     operate = this.tempOperate;
                     if (operate != null) {
                        operate.rect.top += dy;
                        operate.rect.right += dx;
                     }

                     this.updateOperate(operate);
                  } else if (Intrinsics.areEqual(resize, TouchState.ResizeState.BottomRightHandle.instance)) {
                     operate = this.tempOperate;
                     if (operate != null) {
                        operate.rect.right += dx;
                        operate.rect.bottom += dy;
                     }

                     this.updateOperate(operate);
                  } else if (Intrinsics.areEqual(resize, TouchState.ResizeState.BottomLeftHandle.instance)) {
                     operate = this.tempOperate;
                     if (operate != null) {
                        operate.rect.bottom += dy;
                        operate.rect.left += dx;
                     }

                     this.updateOperate(operate);
                  }
               }

               // Saved after every move so the next event measures from here.
               this.lastX = pixelX;
               this.lastY = pixelY;
         }

         this.invalidate();
         return true;
      }
   }

   /**
    * Each handle is a circle of handleRadius centred in its rect. The rect sets only the centre
    * and the touch area.
    */
   public final void drawHandle(Canvas canvas, RectF handle) {
      float centerX = handle.left + handle.width() / 2.0F;
      canvas.drawCircle(centerX, handle.top + handle.height() / 2.0F, this.handleRadius, this.getDragPaint());
   }

   /**
    * Collapses the outline and every handle to an empty point at -1000. RectF.contains is false
    * for empty rects, and the circles fall off-screen.
    */
   public final void resetHandles() {
      this.sideRect.set(-1000.0F, -1000.0F, -1000.0F, -1000.0F);
      this.topLeftHandle.set(-1000.0F, -1000.0F, -1000.0F, -1000.0F);
      this.topRightHandle.set(-1000.0F, -1000.0F, -1000.0F, -1000.0F);
      this.bottomRightHandle.set(-1000.0F, -1000.0F, -1000.0F, -1000.0F);
      this.bottomLeftHandle.set(-1000.0F, -1000.0F, -1000.0F, -1000.0F);
   }

   /**
    * Anything that is not a PixelOperate, including null, leaves the geometry unchanged.
    */
   public final void updateOperate(BaseOperate operate) {
      PixelOperate pixelOperate;
      if (operate instanceof PixelOperate) {
         pixelOperate = (PixelOperate)operate;
      } else {
         pixelOperate = null;
      }

      if (pixelOperate != null) {
         this.resetHandles();
         // Converts the bitmap rect's edges to screen coordinates.
         float left = (float)pixelOperate.rect.left * this.scale;
         float top = (float)pixelOperate.rect.top * this.scale;
         float right = (float)pixelOperate.rect.right * this.scale;
         float bottom = (float)pixelOperate.rect.bottom * this.scale;
         // Half a scaled pixel, so the handles sit on pixel centres
         float halfPixel = 1.0F * this.scale / 2.0F;
         // At scale 16, halfPixel is 8, so a corner at bitmap pixel 2 gets a handle centred at
         // 2×16+8 = 40, the middle of screen pixels 32 to 48.
         this.topLeftHandle.set(left - this.handleRadius + halfPixel, top - this.handleRadius + halfPixel, left + this.handleRadius + halfPixel, top + this.handleRadius + halfPixel);
         this.topRightHandle.set(right - this.handleRadius + halfPixel, top - this.handleRadius + halfPixel, right + this.handleRadius + halfPixel, top + this.handleRadius + halfPixel);
         this.bottomRightHandle.set(right - this.handleRadius + halfPixel, bottom - this.handleRadius + halfPixel, right + this.handleRadius + halfPixel, bottom + this.handleRadius + halfPixel);
         this.bottomLeftHandle.set(left - this.handleRadius + halfPixel, bottom - this.handleRadius + halfPixel, left + this.handleRadius + halfPixel, bottom + this.handleRadius + halfPixel);
         // The outline joins the four handle centres, which are the scaled corners shifted by
         // halfPixel.
         this.sideRect.set(this.topLeftHandle.left + this.topLeftHandle.width() / 2.0F, this.topRightHandle.top + this.topLeftHandle.height() / 2.0F, this.bottomRightHandle.right - this.topRightHandle.width() / 2.0F, this.bottomLeftHandle.bottom - this.bottomLeftHandle.height() / 2.0F);
         StringBuilder builder = new StringBuilder();
         // Edges are inclusive pixels, hence +1. For example, left 2 and right 5 give a label
         // width of 4.
         builder.append(Math.abs(pixelOperate.rect.width()) + 1);
         builder.append("×️");
         builder.append(Math.abs(pixelOperate.rect.height()) + 1);
         this.sizeText = builder.toString();
         // Measured here so onDraw can centre the label without measuring it on every frame.
         this.getPixelSidePaint().getTextBounds(this.sizeText, 0, this.sizeText.length(), this.textRect);
      }

   }
}
