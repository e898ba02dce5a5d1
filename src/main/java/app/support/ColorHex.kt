package app.support

/** "#AARRGGBB" of this colour (ColorUtils.toHexString). */
fun Int.toHexString(): String = ColorUtils.toHexString(this)
