/*
 * Creates a fresh default Paint on each invoke; DrawCanvasHolder passes the shared INSTANCE as the
 * initializer of its lazy paint.
 */
package app.drawing;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultPaintFactory extends Lambda implements Function0 {
  public static final DefaultPaintFactory INSTANCE = new DefaultPaintFactory();

  public DefaultPaintFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new Paint();
  }
}
