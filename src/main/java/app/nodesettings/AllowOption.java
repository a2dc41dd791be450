/*
 * Allow event type with no fields of its own, exposed through one shared instance.
 */
package app.nodesettings;

import event.BaseEvent;

public final class AllowOption extends BaseEvent {
    public static final AllowOption instance = new AllowOption();

    public AllowOption() {
    }
}
