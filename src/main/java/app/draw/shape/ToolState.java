/*
 * Closed set of four stateless tool states, each used through its INSTANCE singleton; ToolHostView
 * picks a panel by instanceof and skips rebuilding when the same instance arrives again.
 */
package app.draw.shape;

public abstract class ToolState {
  public static final class HiddenState extends ToolState {
    public static final HiddenState INSTANCE = new HiddenState();
  }

  public static final class CircleState extends ToolState {
    public static final CircleState INSTANCE = new CircleState();
  }

  public static final class StraightLineState extends ToolState {
    public static final StraightLineState INSTANCE = new StraightLineState();
  }

  public static final class ShapeSelectState extends ToolState {
    public static final ShapeSelectState INSTANCE = new ShapeSelectState();
  }
}
