package layer;

/** app.background.BackgroundConfig under the name the drawing screen uses. */
public class BackgroundConfig extends background.BackgroundConfig {
    public BackgroundConfig(int color, int width, int height) {
        super(color, width, height);
    }
}
