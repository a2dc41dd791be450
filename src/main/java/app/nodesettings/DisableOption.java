/*
 * Disable event type with no fields of its own, exposed through one shared instance.
 */
package app.nodesettings;

import event.BaseEvent;

public final class DisableOption extends BaseEvent {
    public static final DisableOption instance = new DisableOption();

    public DisableOption() {
    }
}
