package app.draw.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pixelart.data.PixelArt
import app.pixelart.data.PixelArtWrap
import store.PixelStore

/**
 * The main list's create and delete jobs (newPixelArt, deletePixelArt). Each publishes its result once:
 * the new art (or null when a write failed) on newPixelArtState, which the screen observes as
 * pixelCaches; the deleted wrap (or null when its id wasn't stored) on deletedState, observed as
 * cacheResult.
 */
class PixelCacheViewModel : ViewModel() {
    val store = PixelStore()

    val newPixelArtState = MutableLiveData<PixelArt?>()
    val pixelCaches: LiveData<PixelArt?> get() = newPixelArtState

    val deletedState = MutableLiveData<PixelArtWrap?>()
    val cacheResult: LiveData<PixelArtWrap?> get() = deletedState
}

/** Sets the value from any thread: posted to the main thread. */
internal fun <T> MutableLiveData<T>.publish(value: T) = postValue(value)
