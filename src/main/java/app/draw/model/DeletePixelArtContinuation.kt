package app.draw.model

import app.config.StoragePaths
import app.pixelart.data.PixelArtWrap
import d2.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun PixelCacheViewModel.deletePixelArt(pixelArt: PixelArtWrap) {
    withContext(Dispatchers.IO) {
        // Publishes null when the id is not in the index, so observers get a result either way.
        deletedState.publish(
            if (store.db().indexOf(pixelArt.pixelArtId) >= 0) {
                // The trailing separator makes this path point at the art's directory.
                h_2.b("${StoragePaths.rootDir}pixel_${pixelArt.pixelArt.id}${File.separator}")
                pixelArt
            } else null
        )
    }
}
