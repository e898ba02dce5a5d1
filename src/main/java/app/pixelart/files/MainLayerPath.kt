/*
 * The result of loadFrames is cast to Frame, and first() throws on an empty list. So an art with
 * no frames, or whose first frame has no layers, also yields the empty path.
 */
package app.pixelart.files

import app.color.cam16.ParcelUtils
import app.pixelart.data.Frame
import app.pixelart.data.PixelArt

/**
 * The PNG of the art's first layer of its first frame, its thumbnail; "" when its detail file can't
 * be read, so one broken art doesn't break the list.
 */
fun PixelArt.mainLayerPath(): String = try {
    val frame = ParcelUtils.loadFrames(this).first() as Frame
    ParcelUtils.getLayerPath(this, frame.id, frame.layers.first().id)
} catch (e: Exception) {
    ""
}
