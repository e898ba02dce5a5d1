/*
 * Wraps one PixelArt for delivery as an event; @Keep preserves it from code shrinking.
 */
package com.velreza.pixelart.event

import androidx.annotation.Keep
import app.pixelart.data.PixelArt

@Keep
data class PixelRefreshEvent(val pixelArt: PixelArt)
