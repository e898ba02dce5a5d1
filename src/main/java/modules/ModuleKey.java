package modules;

/** The key the main module is registered under: the module the main screen reads as IMain. */
public interface ModuleKey extends IMain {
}
