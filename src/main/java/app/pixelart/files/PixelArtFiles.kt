package app.pixelart.files

import app.color.cam16.ParcelUtils
import app.pixelart.data.PixelArt

/** The art's encrypted detail file: ParcelUtils.getDetailPath. */
fun getDetailPath(pixelArt: PixelArt): String = ParcelUtils.getDetailPath(pixelArt)

/** The PNG of one layer of one frame: ParcelUtils.getLayerPath. */
fun getLayerPath(pixelArt: PixelArt, frameId: String, layerId: String): String =
    ParcelUtils.getLayerPath(pixelArt, frameId, layerId)
