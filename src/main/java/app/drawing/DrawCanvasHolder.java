/*
 * Holds an editable copy of a source bitmap, with a Canvas that draws into that copy, two Paints
 * built lazily on first use, and a PixelDrawConfig.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import draw.pixel.PixelDrawConfig;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DrawCanvasHolder {

  public final Bitmap sourceBitmap;

  public final Lazy pixelPaint;
  public final Lazy paint;
  public final Bitmap bitmap;
  public final Canvas canvas;
  public final PixelDrawConfig transform;

  public DrawCanvasHolder(Bitmap sourceBitmap) {
    this.sourceBitmap = sourceBitmap;
    this.paint = LazyKt.lazy(DefaultPaintFactory.INSTANCE);
    this.pixelPaint = LazyKt.lazy(PixelPaintFactory.INSTANCE);
    // The copy is mutable and keeps the source's config, so drawing through canvas changes only
    // this copy and leaves sourceBitmap as it was.
    Bitmap bitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
    this.bitmap = bitmap;
    this.canvas = new Canvas(bitmap);
    this.transform = new PixelDrawConfig(0, 0, 0, 7, null);
  }

  public final Paint getPixelPaint() {
    return (Paint) this.pixelPaint.getValue();
  }

  public final Paint getPaint() {
    return (Paint) this.paint.getValue();
  }
}
