/*
 * Any exception from parsing, as with null or malformed text, makes it return the given default
 * instead.
 */
package app.editor

import android.graphics.Color

/** The colour a string such as "#FFFFFFFF" names, or the default when it names none. */
fun parseArgbColor(color: String?, default: Int): Int =
    try {
        Color.parseColor(color)
    } catch (e: Exception) {
        default
    }

