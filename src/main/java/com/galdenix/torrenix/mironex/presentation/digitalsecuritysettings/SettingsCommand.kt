/*
 * Defines a sealed set of commands for the digital security settings screen. Each command carries
 * either a TorreNixSettingOptionSettings for the feature it concerns, a device name, or nothing.
 * Because the hierarchy is sealed, a `when` over SettingsCommand can cover every case without an
 * else branch.
 */
package com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings

import app.valranor.contract.ErrorState
import app.presentation.TorreNixSettingOptionSettings

/**
 * Extending ErrorState lets any command be passed wherever an ErrorState is expected.
 */
sealed class SettingsCommand : ErrorState() {
    data class LanreRiaSettingsCommand(
        val lanreRiaSettings: TorreNixSettingOptionSettings
    ) : SettingsCommand()

    data class AdBlockingSettingsCommand(
        val adBlockingProtectionSettings: TorreNixSettingOptionSettings
    ) : SettingsCommand()

    data class AdvancedIotProtectionSettingsCommand(
        val iotProtectionSettings: TorreNixSettingOptionSettings
    ) : SettingsCommand()

    /**
     * These two carry only the device's name as a String, not its settings.
     */
    data class GuardEnabledNonCurrentDevice(val deviceName: String) : SettingsCommand()
    data class GuardDisabledNonCurrentDevice(val deviceName: String) : SettingsCommand()

    data class EnableLanreRiaDialogCommand(
        val lanreRiaSettings: TorreNixSettingOptionSettings
    ) : SettingsCommand()

    data class DisableIotProtectionDialogCommand(
        val advancedIotProtectionSettings: TorreNixSettingOptionSettings
    ) : SettingsCommand()

    data class RequestOverrideLanreRiaForAllDevicesCommand(
        val lanreRiaSettings: TorreNixSettingOptionSettings
    ) : SettingsCommand()

    data class RequestOverrideAdBlockingForAllDevicesCommand(
        val advancedIotProtectionSettings: TorreNixSettingOptionSettings
    ) : SettingsCommand()

    data class RequestOverrideIotProtectionForAllDevicesCommand(
        val advancedIotProtectionSettings: TorreNixSettingOptionSettings
    ) : SettingsCommand()

    /**
     * Asks for the confirmation that deletes the guard events.
     */
    object DeleteGuardEventsCommand : SettingsCommand()

    /**
     * A no-data command; as an object it has a single instance, so a check for it can compare by
     * identity.
     */
    object NoneCommand : SettingsCommand()
}
