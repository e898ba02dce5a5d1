/*
 * Holds one PixelStore and two nullable result LiveData. Because null stands for failure, an
 * observer must tell a failed job from a successful one by checking the value for null, not by the
 * arrival of an update.
 */
package app.draw.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pixelart.data.PixelArt
import app.pixelart.data.PixelArtWrap
import store.PixelStore

/**
 * The main list's create and delete jobs (newPixelArt, deletePixelArt). Each publishes its result once:
 * the new art (or null when a write failed) on newPixelArtState; the deleted wrap (or null when its
 * id wasn't stored) on deletedState.
 */
class PixelCacheViewModel : ViewModel() {
    val store = PixelStore()

    val newPixelArtState = MutableLiveData<PixelArt?>()

    val deletedState = MutableLiveData<PixelArtWrap?>()
}
