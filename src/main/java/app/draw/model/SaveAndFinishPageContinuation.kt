package app.draw.model

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//保存
internal suspend fun DrawViewModel.saveAndFinishPage(bitmap: Bitmap) {
    // saving is true while the IO work runs and is cleared after it returns, throws or is cancelled.
    saving = true
    try {
        withContext(Dispatchers.IO) {
            val meta = frameState.frameMeta
            val pixelArt = pixelArtSaver().save(bitmap, frameSize(), meta.curFrame.id, meta.curLayer.id)
            // savingState is published before savedPixelArt, so observers see the flag change first.
            savingState.postValue(false)
            savedPixelArt.postValue(pixelArt)
        }
    } finally {
        saving = false
    }
}
