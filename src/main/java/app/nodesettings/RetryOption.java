/*
 * Retry event type with no fields of its own, exposed through one shared instance.
 */
package app.nodesettings;

import event.BaseEvent;

public final class RetryOption extends BaseEvent {
    public static final RetryOption instance = new RetryOption();

    public RetryOption() {
    }
}
