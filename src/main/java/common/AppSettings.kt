/*
 * A singleton for settings that are stored through SPUtils.
 */
package common

import com.blankj.utilcode.util.SPUtils

/** App-wide settings, kept in utilcode's default preferences. */
object AppSettings {
    private const val KEY_SHOW_GRIDS = "config_show_grids"

    /** The preferences, opened on first use. */
    @JvmField
    val preferences = lazy<SPUtils> { SPUtils.getInstance() }

    /** Whether the drawing screen shows its pixel grid; a new value is kept in config_show_grids. */
    var showGrids: Boolean = false
        set(value) {
            // The field is set before the write, so the getter returns the new value at once; the
            // first set opens SPUtils through the lazy preferences.
            field = value
            preferences.value.put(KEY_SHOW_GRIDS, value)
        }
}
