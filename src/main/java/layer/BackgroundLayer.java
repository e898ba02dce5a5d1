package layer;

/** background.BackgroundLayer under the name the drawing screen uses. */
public class BackgroundLayer extends background.BackgroundLayer<BackgroundConfig> {
    public BackgroundLayer(BackgroundConfig config) {
        super(config);
    }
}
