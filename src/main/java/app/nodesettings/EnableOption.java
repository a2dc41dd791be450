/*
 * Enable event type with no fields of its own, exposed through one shared instance.
 */
package app.nodesettings;

import event.BaseEvent;

public final class EnableOption extends BaseEvent {
    public static final EnableOption instance = new EnableOption();

    public EnableOption() {
    }
}
