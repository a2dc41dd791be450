/*
 * Cancel event type with no fields of its own, exposed through one shared instance.
 */
package app.nodesettings;

import event.BaseEvent;

public final class CancelOption extends BaseEvent {
    public static final CancelOption instance = new CancelOption();

    public CancelOption() {
    }
}
