/*
 * Keeps the frames of one loaded PixelArt and tracks a current frame and layer. loadPixelArt must
 * run before getFrameMeta, which otherwise throws an UninitializedPropertyAccessException.
 */
package app.drawing;

import app.color.cam16.ParcelUtils;
import app.pixelart.data.Frame;
import app.pixelart.data.Layer;
import app.pixelart.data.PixelArt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FrameManager {

  public final CopyOnWriteArrayList<Frame> frames;
  public boolean loaded;
  public Frame curFrame;
  public Layer curLayer;

  public FrameManager() {
    this.frames = new CopyOnWriteArrayList<>();
  }

  public final FrameMeta getFrameMeta() {
    Frame frame = this.curFrame;
    if (frame == null) {
      Intrinsics.throwUninitializedPropertyAccessException("curFrame");
      throw null;
    }

    Layer layer = this.curLayer;
    if (layer != null) {
      return new FrameMeta(frame, layer);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("curLayer");
      throw null;
    }
  }

  public final void loadPixelArt(PixelArt pixelArt) {
    Intrinsics.checkNotNullParameter(pixelArt, "pixelArt");
    List<Frame> frameList = ParcelUtils.loadFrames(pixelArt);
    // The list is replaced wholesale, so frames from an earlier load do not survive.
    this.frames.clear();
    this.frames.addAll(frameList);
    // An empty frame list makes get(0) throw IndexOutOfBoundsException before curFrame, curLayer
    // or loaded are set.
    Frame firstFrame = this.frames.get(0);
    Intrinsics.checkNotNullExpressionValue(firstFrame, "frameList[0]");
    this.curFrame = firstFrame;
    this.curLayer = firstFrame.layers.get(0);
    this.loaded = true;
  }
}
