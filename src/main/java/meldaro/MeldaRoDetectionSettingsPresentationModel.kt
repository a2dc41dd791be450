/*
 * Immutable motion detection settings: sensitivity, pet and alert toggles, and the minimum minutes
 * between alerts.
 */
package meldaro

data class MeldaRoDetectionSettingsPresentationModel(
    val sensitivity: MotionSettingsState,
    val isPetsAtHomeEnabled: Boolean,
    val isPetsAtHomeActionEnabled: Boolean,
    val isAlertsAutoActivationEnabled: Boolean,
    val timeBetweenAlertsMinutes: Int
)
