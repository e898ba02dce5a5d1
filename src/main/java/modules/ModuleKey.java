package modules;

/** The key the main module is registered under: the module the main screen reads as u5.IMain. */
public interface ModuleKey extends u5.IMain {
}
