package common

import com.blankj.utilcode.util.SPUtils
import p6.d_2
import x6.a_2

/** App-wide settings, kept in utilcode's default preferences. */
object AppSettings {
    private const val KEY_SHOW_GRIDS = "config_show_grids"

    /** The preferences, opened on first use. */
    @JvmField
    val preferences = d_2<SPUtils>(a_2 { SPUtils.getInstance() })

    /** Whether the drawing screen shows its pixel grid; a new value is kept in config_show_grids. */
    var showGrids: Boolean = false
        set(value) {
            field = value
            preferences.a().put(KEY_SHOW_GRIDS, value)
        }
}
