/*
 * Single-method callback handed an AdvancedSettingsFragment; no result is returned.
 */
package ui.settings.callbacks;

import com.galdenix.wifi.ui.settings.advancedsettings.AdvancedSettingsFragment;

public interface AdvancedSettingsListener {

    void onAdvancedSettings(AdvancedSettingsFragment advancedSettingsFragment);

}
