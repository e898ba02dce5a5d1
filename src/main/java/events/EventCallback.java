/*
 * A single-method receiver of events, usable as a lambda.
 */
package events;

public interface EventCallback {
    void onEvent(Event event);
}
