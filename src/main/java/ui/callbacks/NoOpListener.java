package ui.callbacks;

import events.Event;
import events.EventCallback;

import y6.f_2;

public final class NoOpListener implements EventCallback {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onEvent(Event event) {
        f_2.g(event, "it");
    }

}
