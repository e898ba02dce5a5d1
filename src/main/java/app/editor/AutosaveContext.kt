package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Runs the autosave action (a Java suspend lambda) in the given context. */
internal suspend fun withContext(context: CoroutineContext, block: SavePixelBitmapAction): Any? =
    @Suppress("UNCHECKED_CAST")
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
