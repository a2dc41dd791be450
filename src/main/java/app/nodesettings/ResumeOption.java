/*
 * Resume event type with no fields of its own, exposed through one shared instance.
 */
package app.nodesettings;

import event.BaseEvent;

public final class ResumeOption extends BaseEvent {
    public static final ResumeOption instance = new ResumeOption();

    public ResumeOption() {
    }
}
