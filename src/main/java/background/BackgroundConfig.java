package background;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** app.background.BackgroundConfig under the name the export screen reads it by. */
public class BackgroundConfig extends app.background.BackgroundConfig {
    public BackgroundConfig(int color, int width, int height) {
        super(color, width, height);
    }

    /** The constructor with defaults: bit 0 of the mask leaves the colour at its default, 0. */
    public BackgroundConfig(int color, int width, int height, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : color, width, height);
    }
}
