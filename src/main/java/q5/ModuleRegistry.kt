package q5

/** Reads registry.ModuleRegistry's map: the module stored under T's class, else the first one that is a T. */
object ModuleRegistry {
    inline fun <reified T> get(): T =
        (registry.ModuleRegistry.modules[T::class.java] ?: registry.ModuleRegistry.modules.values.first { it is T }) as T
}
