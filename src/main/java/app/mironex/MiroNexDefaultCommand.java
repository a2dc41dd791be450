/*
 * A stateless singleton BaseEvent reached through INSTANCE.
 */
package app.mironex;

import event.BaseEvent;

public final class MiroNexDefaultCommand extends BaseEvent {
    public static final MiroNexDefaultCommand INSTANCE = new MiroNexDefaultCommand();
}
