/*
 * Callback that receives a Flex advanced settings fragment instance.
 */
package app.settings.flex;

import com.galdenix.flex.ui.advancedsettings.FlexAdvancedSettingsFragment;

public interface FlexAdvancedSettingsListener {
    void onAdvancedSettingsReady(FlexAdvancedSettingsFragment fragment);
}
