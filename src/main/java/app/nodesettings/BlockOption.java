/*
 * Block event type with no fields of its own, exposed through one shared instance.
 */
package app.nodesettings;

import event.BaseEvent;

public final class BlockOption extends BaseEvent {
    public static final BlockOption instance = new BlockOption();

    public BlockOption() {
    }
}
