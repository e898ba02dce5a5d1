/*
 * Holds constants for the drawing screen. It has no instances, because its constructor is private.
 */
package app.config;

/** The drawing screen's settings. */
public final class DrawConfig {
    /** What the model's ready flag is set to once an art is loaded. */
    public static final Boolean defaultReady = Boolean.TRUE;

    private DrawConfig() {
    }
}
