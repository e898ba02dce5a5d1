/*
 * Checks that NoOpListener's shared instance ignores any event but throws NullPointerException on
 * null.
 */
package ui.callbacks;

import static org.junit.Assert.assertThrows;

import events.Event;

import org.junit.Test;

public class NoOpListenerTest {
    @Test
    public void ignoresAnEventButRejectsNull() {
        NoOpListener.INSTANCE.onEvent(new Event() {});
        assertThrows(NullPointerException.class, () -> NoOpListener.INSTANCE.onEvent(null));
    }
}
