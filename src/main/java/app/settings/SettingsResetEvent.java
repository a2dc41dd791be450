/*
 * Stateless BaseEvent exposed as a single shared INSTANCE for reset signals.
 */
package app.settings;

import event.BaseEvent;

public final class SettingsResetEvent extends BaseEvent {
    public static final SettingsResetEvent INSTANCE = new SettingsResetEvent();
}
