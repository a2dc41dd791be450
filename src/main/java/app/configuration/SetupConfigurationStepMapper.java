/*
 * Maps a Boolean to the next setup settings mode: true selects LanreRiaSettingsMode and false
 * selects AdvancedIotProtectionSettingsMode.
 */
package app.configuration;

import kotlin.NoWhenBranchMatchedException;

import app.mapping4.PresentationMapper;
import app.presentation.TorreNixSettingOptionSettings;

public final class SetupConfigurationStepMapper extends PresentationMapper<Boolean, TorreNixSettingOptionSettings> {

    @Override
    public TorreNixSettingOptionSettings map(
            Boolean o
    ) {
        // The input must be a non-null Boolean.
        boolean isBasic = o.booleanValue();
        TorreNixSettingOptionSettings nextStepSettings;
        if (isBasic) {
            // Both modes are shared singletons, so every call with the same input returns the same
            // instance.
            nextStepSettings = TorreNixSettingOptionSettings.LanreRiaSettingsMode.INSTANCE;
        } else if (!isBasic) {
            nextStepSettings = TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return nextStepSettings;
    }
}
