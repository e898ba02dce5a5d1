/*
 * Models each tool and each panel request as a stateless class with one shared instance, so
 * observers tell events apart with instanceof or identity. Shape panel choices and shape tools
 * share the ShapeMode base. ShapeEvent.of maps a choice to its tool, and the model's tool LiveData
 * passes every value through it before storing it.
 */
package app.draw.model;

/**
 * The drawing screen's tool events. Each tool is one singleton, compared by identity. A shape tool
 * ({@link ShapeEvent}) is also a {@link ShapeMode}; the shape panel's {@code ShapeMode.X} choices
 * are turned into the matching {@code ShapeEvent} by the model's tool LiveData.
 */
public abstract class DrawEvent {

    public static final class PenEvent extends DrawEvent {
        public static final PenEvent instance = new PenEvent();
    }

    public static final class EraserEvent extends DrawEvent {
        public static final EraserEvent instance = new EraserEvent();
    }

    public static final class BucketEvent extends DrawEvent {
        public static final BucketEvent instance = new BucketEvent();
    }

    public static final class StrawEvent extends DrawEvent {
        public static final StrawEvent instance = new StrawEvent();
    }

    /** Ends a straw pick. */
    public static final class ColorPicked extends DrawEvent {
        /**
         * Unlike the other singletons this one is named CLEAR. The model's sendEvent turns any
         * ColorPicked into the pen, so it is never stored as the current tool.
         */
        public static final ColorPicked CLEAR = new ColorPicked();
    }

    /** Shows the circle width panel. */
    public static final class CircleMode extends DrawEvent {
        public static final CircleMode INSTANCE = new CircleMode();
    }

    /** Shows the line width panel. */
    public static final class LineMode extends DrawEvent {
        public static final LineMode INSTANCE = new LineMode();
    }

    /** A shape choice; the shape panel's buttons post these. */
    public abstract static class ShapeMode extends DrawEvent {
        /**
         * These are choices, not tools. When they reach the tool LiveData they are swapped for the
         * matching ShapeEvent.
         */
        public static final class StraightLine extends ShapeMode {
            public static final StraightLine INSTANCE = new StraightLine();
        }

        public static final class Rectangle extends ShapeMode {
            public static final Rectangle INSTANCE = new Rectangle();
        }

        public static final class Circle extends ShapeMode {
            public static final Circle INSTANCE = new Circle();
        }
    }

    /** A shape tool: the current tool while a shape is drawn on the overlay. */
    public abstract static class ShapeEvent extends ShapeMode {
        /**
         * Each shape tool is also a ShapeMode, but none is a StraightLine, Rectangle or Circle
         * instance, so of returns it unchanged.
         */
        public static final class StraightLineSelectedEvent extends ShapeEvent {
            public static final StraightLineSelectedEvent instance = new StraightLineSelectedEvent();
        }

        public static final class RectangleSelectedEvent extends ShapeEvent {
            public static final RectangleSelectedEvent instance = new RectangleSelectedEvent();
        }

        public static final class CircleSelectedEvent extends ShapeEvent {
            public static final CircleSelectedEvent instance = new CircleSelectedEvent();
        }

        /** The shape tool for a shape panel choice; any other event is returned as it is. */
        public static DrawEvent of(DrawEvent event) {
            // Example: of(ShapeMode.Circle.INSTANCE) returns CircleSelectedEvent.instance, while
            // of(PenEvent.instance) returns the pen itself. A null event also falls through and is
            // returned as null, since instanceof is false for null.
            if (event instanceof ShapeMode.StraightLine) {
                return StraightLineSelectedEvent.instance;
            } else if (event instanceof ShapeMode.Rectangle) {
                return RectangleSelectedEvent.instance;
            } else if (event instanceof ShapeMode.Circle) {
                return CircleSelectedEvent.instance;
            }
            return event;
        }
    }
}
