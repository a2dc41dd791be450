/*
 * Stateless BaseEvent exposed as a single shared INSTANCE for dismiss signals.
 */
package app.settings;

import event.BaseEvent;

public final class SettingsDismissEvent extends BaseEvent {
    public static final SettingsDismissEvent INSTANCE = new SettingsDismissEvent();
}
