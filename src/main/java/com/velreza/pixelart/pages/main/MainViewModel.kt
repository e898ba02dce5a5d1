/*
 * Holds the main screen's art list and exposes it read-only. initPixelList reads the database on
 * the IO dispatcher inside viewModelScope, so the read is cancelled if the model is cleared, and
 * it hands the result to observers.
 */
package com.velreza.pixelart.pages.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pixelart.files.mainLayerPath
import app.pixelart.data.PixelArtWrap
import com.velreza.pixelart.db.PixelArtDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The main screen's list of arts. */
class MainViewModel : ViewModel() {
    private val mutablePixelArtList = MutableLiveData<List<PixelArtWrap>>()
    val pixelArtList: LiveData<List<PixelArtWrap>> get() = mutablePixelArtList

    /** Reads every stored art, newest change first, each with its thumbnail path, and publishes them. */
    fun initPixelList() {
        viewModelScope.launch(Dispatchers.IO) {
            val arts = PixelArtDatabase.companion.database.pixelArtDao().all
            // postValue is needed because this runs off the main thread; observers receive the
            // list on the main thread. Example: update times 5, 9 and 7 give the order 9, 7, 5.
            mutablePixelArtList.postValue(
                arts.sortedByDescending { it.updateTime }.map { PixelArtWrap(it, it.mainLayerPath()) }
            )
        }
    }
}
