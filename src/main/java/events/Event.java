package events;

/** An event handed to an {@link EventCallback}. */
public interface Event {
}
