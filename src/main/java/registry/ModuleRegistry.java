package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The modules the flavour initializers register, by key class (read through q5.ModuleRegistry). */
public final class ModuleRegistry {
    public static final ModuleRegistry INSTANCE = new ModuleRegistry();

    public static final Map<Class<?>, Object> modules = new ConcurrentHashMap<>();

    private ModuleRegistry() {
    }
}
