/*
 * Dismiss event type with no fields of its own, exposed through one shared instance.
 */
package app.nodesettings;

import event.BaseEvent;

public final class DismissOption extends BaseEvent {
    public static final DismissOption instance = new DismissOption();

    public DismissOption() {
    }
}
