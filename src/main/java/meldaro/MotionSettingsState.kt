package meldaro

/**
 * Motion detection sensitivity as the settings card shows it. Default is the level shown before the
 * settings load; Disabled is the level at which the pets-at-home option can be changed (medium, as
 * MeldaRoSensitivityStateMapper sets it).
 */
enum class MotionSettingsState {
    Low,
    Medium,
    High;

    companion object {
        val Default = Medium
        val Disabled = Medium
    }
}
