/*
 * Confirm event type with no fields of its own, exposed through one shared instance.
 */
package app.nodesettings;

import event.BaseEvent;

public final class ConfirmOption extends BaseEvent {
    public static final ConfirmOption instance = new ConfirmOption();

    public ConfirmOption() {
    }
}
