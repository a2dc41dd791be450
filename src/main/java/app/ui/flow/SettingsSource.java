/*
 * Provides the current settings screen state and can clear it.
 */
package app.ui.flow;

import app.permissions.ScreenState;

public interface SettingsSource {

    void clear();

    ScreenState getSettings();

}
