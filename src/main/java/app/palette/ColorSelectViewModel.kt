/*
 * Keeps the palette in shared preferences as a "|"-separated string and exposes it as a list of up
 * to 200 slots through the colors LiveData. Both loading and saving run on the IO dispatcher.
 * loadColors parses the stored string back into entries, uses a built-in palette when nothing is
 * stored, and pads the list with empty slots. saveColor writes the reverse form. Because the
 * selected flag is never written, a saved-then-loaded list marks only its first slot selected.
 */
package app.palette

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.toHexString
import com.velreza.pixelart.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ColorSelectViewModel : ViewModel() {

    /**
     * This is the length the loaded list is padded to with nulls; a longer stored list is kept
     * whole.
     */
    private val maxColorCount = 200
    private val prefsName = "sp_colors"
    private val prefsKey = "sp_key_colors"

    private val colorsLiveData = MutableLiveData<List<ColorSelectData?>>()
    val colors: LiveData<List<ColorSelectData?>> = colorsLiveData

    fun loadColors() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val colorList = arrayListOf<ColorSelectData?>()
                val colorStr = App
                    .context
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .getString(prefsKey, null)
                // Each piece is parsed on its own, so a piece that fails becomes a null slot
                // instead of aborting the load. This includes the text "null" that saveColor
                // writes for an empty slot. Only index 0 is marked selected, and if that piece
                // fails, nothing is selected.
                val nullableColors = colorStr
                    ?.split("|")
                    ?.mapIndexed { index, colorItemStr ->
                        try {
                            ColorSelectData(Color.parseColor(colorItemStr), index == 0)
                        } catch (e: Exception) {
                            null
                        }
                    }

                // The fallback applies only when no string is stored at all. It holds 32 colors
                // with the first one selected, so padding then adds 168 empty slots to reach 200.
                val loadColors = nullableColors ?: arrayOf(
                    ColorSelectData(Color.BLACK, true),
                    ColorSelectData(Color.parseColor("#222034"), false),
                    ColorSelectData(Color.parseColor("#45283C"), false),
                    ColorSelectData(Color.parseColor("#663931"), false),
                    ColorSelectData(Color.parseColor("#8F563B"), false),
                    ColorSelectData(Color.parseColor("#DF7126"), false),
                    ColorSelectData(Color.parseColor("#D9A066"), false),
                    ColorSelectData(Color.parseColor("#EEC39A"), false),
                    ColorSelectData(Color.parseColor("#FBF236"), false),
                    ColorSelectData(Color.parseColor("#99E550"), false),
                    ColorSelectData(Color.parseColor("#6ABE30"), false),
                    ColorSelectData(Color.parseColor("#37946E"), false),
                    ColorSelectData(Color.parseColor("#4B692F"), false),
                    ColorSelectData(Color.parseColor("#524B24"), false),
                    ColorSelectData(Color.parseColor("#323C39"), false),
                    ColorSelectData(Color.parseColor("#3F3F74"), false),
                    ColorSelectData(Color.parseColor("#306082"), false),
                    ColorSelectData(Color.parseColor("#5B6EE1"), false),
                    ColorSelectData(Color.parseColor("#639BFF"), false),
                    ColorSelectData(Color.parseColor("#5FCDE4"), false),
                    ColorSelectData(Color.parseColor("#CBDBFC"), false),
                    ColorSelectData(Color.WHITE, false),
                    ColorSelectData(Color.parseColor("#9BADB7"), false),
                    ColorSelectData(Color.parseColor("#847E87"), false),
                    ColorSelectData(Color.parseColor("#696A6A"), false),
                    ColorSelectData(Color.parseColor("#595652"), false),
                    ColorSelectData(Color.parseColor("#76428A"), false),
                    ColorSelectData(Color.parseColor("#AC3232"), false),
                    ColorSelectData(Color.parseColor("#D95763"), false),
                    ColorSelectData(Color.parseColor("#D77BBA"), false),
                    ColorSelectData(Color.parseColor("#8F974A"), false),
                    ColorSelectData(Color.parseColor("#8A6F30"), false),
                ).asList()
                colorList.addAll(loadColors)

                // Fill the remaining slots with empty entries
                if (colorList.size < maxColorCount) {
                    // For example, a stored string of 40 pieces gives 40 entries plus 160 appended
                    // nulls.
                    repeat(maxColorCount - colorList.size) {
                        colorList.add(null)
                    }
                }

                // postValue is used instead of setValue because this runs on an IO thread, not the
                // main thread.
                colorsLiveData.postValue(colorList)
            }
        }
    }

    fun saveColor(colors: List<ColorSelectData?>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                App
                    .context
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                        prefsKey,
                        colors
                            .map {
                                try {
                                    // A null slot maps to null here. joinToString's it.toString()
                                    // then writes it as the text "null", which fails parsing in
                                    // loadColors and so comes back as an empty slot.
                                    it?.color?.toHexString()
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            .joinToString("|") { it.toString() }
                    )
                    .apply()
            }
        }
    }
}
