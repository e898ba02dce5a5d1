package app.draw.model

import app.config.StoragePaths
import app.pixelart.data.PixelArtWrap
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

internal suspend fun PixelCacheViewModel.deletePixelArt(pixelArt: PixelArtWrap) {
    withContext(Dispatchers.IO) {
        // Publishes null when no stored row had the id, so observers get a result either way.
        deletedState.postValue(
            if (store.db().delete(pixelArt.pixelArtId) >= 0) {
                // The trailing separator makes this path point at the art's directory.
                FileUtils.delete("${StoragePaths.rootDir}pixel_${pixelArt.pixelArt.id}${File.separator}")
                pixelArt
            } else null
        )
    }
}

/**
 * The coroutine block the delete dialog launches in the view model's scope
 * (new DeletePixelArtContinuation(viewModel, wrap, null)): runs deletePixelArt.
 */
class DeletePixelArtContinuation(
    private val viewModel: PixelCacheViewModel,
    private val pixelArt: PixelArtWrap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deletePixelArt(pixelArt)
}
