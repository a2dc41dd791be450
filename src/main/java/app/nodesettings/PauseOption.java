/*
 * Pause event type with no fields of its own, exposed through one shared instance.
 */
package app.nodesettings;

import event.BaseEvent;

public final class PauseOption extends BaseEvent {
    public static final PauseOption instance = new PauseOption();

    public PauseOption() {
    }
}
