/*
 * A process-wide singleton that sends every event through EventBus's default bus and picks sticky
 * or plain delivery for each post.
 */
package events;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event bus, handing on to EventBus.getDefault(): an event stored in stickyEvents before
 * it is posted goes out as a sticky event.
 */
public final class EventHub {
    private static final EventHub INSTANCE = new EventHub();

    public final Map<Class<?>, Object> stickyEvents = new HashMap<>();

    private EventHub() {
    }

    public static EventHub instance() {
        return INSTANCE;
    }

    public void post(Object event) {
        boolean sticky;
        synchronized (stickyEvents) {
            // Every post removes the stored entry for its class. The post counts as sticky only
            // when the stored object is this very instance, so a different stored event of the
            // same class is dropped and this one goes out plain.
            sticky = stickyEvents.remove(event.getClass()) == event;
        }
        if (sticky) {
            EventBus.getDefault().postSticky(event);
        } else {
            EventBus.getDefault().post(event);
        }
    }
}
