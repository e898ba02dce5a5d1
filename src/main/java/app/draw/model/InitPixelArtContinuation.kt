package app.draw.model

import android.graphics.Color
import app.config.DrawConfig
import app.pixelart.data.PixelArt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DrawViewModel.initPixelArt(pixelArt: PixelArt) {
    // initLayers runs on IO, and the fields below are set only after it reports success.
    if(withContext(Dispatchers.IO) {
            initLayers(pixelArt)
        }) {
        this@initPixelArt.pixelArt = pixelArt
        ready.value = DrawConfig.defaultReady
        // White stays when parseColor throws on an unrecognised bgColor.
        var color = Color.WHITE
        try {
            color = Color.parseColor(pixelArt.bgColor)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        backgroundColor.value = color
        pixelArtLoaded.value = true
    }
    else {
        // On failure, pixelArt and backgroundColor are left unchanged.
        pixelArtLoaded.value = false
    }
}
