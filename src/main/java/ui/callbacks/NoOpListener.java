/*
 * Shared stateless callback that rejects a null event and otherwise does nothing; INSTANCE is its
 * single copy.
 */
package ui.callbacks;

import events.Event;
import events.EventCallback;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpListener implements EventCallback {

    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "it");
    }

}
