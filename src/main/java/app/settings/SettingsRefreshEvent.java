/*
 * Stateless BaseEvent exposed as a single shared INSTANCE for refresh signals.
 */
package app.settings;

import event.BaseEvent;

public final class SettingsRefreshEvent extends BaseEvent {
    public static final SettingsRefreshEvent INSTANCE = new SettingsRefreshEvent();
}
