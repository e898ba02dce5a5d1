/*
 * Pairs a frame and a layer as a value, with equality and hashing over both fields.
 */
package app.drawing;

import app.pixelart.data.Frame;
import app.pixelart.data.Layer;
import kotlin.jvm.internal.Intrinsics;

public final class FrameMeta {
  public final Frame curFrame;
  public final Layer curLayer;

  public FrameMeta(Frame curFrame, Layer curLayer) {
    this.curFrame = curFrame;
    this.curLayer = curLayer;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("FrameMeta(curFrame=");
    builder.append(this.curFrame);
    builder.append(", curLayer=");
    builder.append(this.curLayer);
    builder.append(')');
    return builder.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // The class is final, so this instanceof test keeps equality symmetric.
    if (!(obj instanceof FrameMeta)) {
      return false;
    }

    FrameMeta meta = (FrameMeta) obj;
    if (!Intrinsics.areEqual(this.curFrame, meta.curFrame)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.curLayer, meta.curLayer)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Combines 31 times the frame hash with the layer hash, matching equals; a null field throws
    // NullPointerException here, even though equals accepts nulls through areEqual.
    return this.curLayer.hashCode() + (this.curFrame.hashCode() * 31);
  }
}
