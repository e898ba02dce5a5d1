/*
 * Builds a layer's cache file path from the art id, frame id and layer id.
 */
package layers;

import java.io.File;

import app.pixelart.data.PixelArt;
import app.config.StoragePaths;

/** Paths of a layer's derived files. */
public final class LayerFiles {
    private LayerFiles() {
    }

    /** Where a cached copy of the layer would lie, inside the art's directory; a save removes it. */
    public static String getCachePath(PixelArt pixelArt, String frameId, String layerId) {
        // rootDir is joined without a separator, so it must already end with one. For frame "3"
        // and layer "a" the path ends in cache/frame_3_layer_a.png.
        return StoragePaths.rootDir + "pixel_" + pixelArt.id + File.separator + "cache" + File.separator
                + "frame_" + frameId + "_layer_" + layerId + ".png";
    }
}
