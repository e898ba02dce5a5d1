/*
 * A concurrent map from key class to module. get falls back to scanning the values and throws
 * NoSuchElementException when no module is a T.
 */
package registry

import java.util.concurrent.ConcurrentHashMap

/** The modules the flavour initializers register, by key class. */
object ModuleRegistry {
    @JvmField
    val modules: MutableMap<Class<*>, Any> = ConcurrentHashMap()

    /** The module stored under T's class, else the first one that is a T. */
    inline fun <reified T> get(): T =
        (modules[T::class.java] ?: modules.values.first { it is T }) as T
}
