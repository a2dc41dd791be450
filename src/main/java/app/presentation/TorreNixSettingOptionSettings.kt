package app.presentation

/** One Guard protection option as set for a location, person or device: on, off, or custom (its devices differ). */
sealed class TorreNixSettingOptionSettings {
    object LanreRiaSettingsMode : TorreNixSettingOptionSettings()
    object AdvancedIotProtectionSettingsMode : TorreNixSettingOptionSettings()
    data class Custom(val isEnabled: Boolean) : TorreNixSettingOptionSettings()
}
