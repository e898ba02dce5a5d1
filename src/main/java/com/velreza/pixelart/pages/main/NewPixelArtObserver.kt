/*
 * Runs on the main screen each time a creation result arrives.
 */
package com.velreza.pixelart.pages.main

import androidx.lifecycle.Observer
import app.pixelart.files.mainLayerPath
import app.pixelart.data.PixelArt
import app.pixelart.data.PixelArtWrap
import com.velreza.pixelart.pages.draw.DrawActivity

/** A newly created art joins the list and opens in the drawing screen; a failed creation (null) does nothing. */
class NewPixelArtObserver(val activity: MainActivity) : Observer<PixelArt?> {

    override fun onChanged(value: PixelArt?) {
        if (value == null) {
            return
        }
        // The entry is wrapped the same way MainViewModel wraps stored arts, pairing the art with
        // mainLayerPath.
        activity.adapter.updateItem(PixelArtWrap(value, value.mainLayerPath()))
        activity.updateEmptyView()
        // The drawing screen opens only after the list and empty view are updated.
        DrawActivity.launcher.start(activity, value)
    }
}
