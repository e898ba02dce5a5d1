/*
 * Sorts tools into two singletons: the straw maps to Picker, and every other event maps to Draw.
 */
package tool;

import app.draw.model.DrawEvent;

/** What a touch on the canvas does: the picker (straw) is handled by the drawing view itself, any other tool draws. */
public abstract class PixelTool {
    public static final class Picker extends PixelTool {
        public static final Picker instance = new Picker();
    }

    public static final class Draw extends PixelTool {
        public static final Draw instance = new Draw();
    }

    public static PixelTool of(DrawEvent event) {
        // instanceof is false for null, so a missing event also means drawing.
        return event instanceof DrawEvent.StrawEvent ? Picker.instance : Draw.instance;
    }
}
