/*
 * Holds sensitivity, two feature toggles and the interval between alerts in minutes.
 */
package app.motion.model

data class MeldaRoDetectionSettingsDomainModel(
    val sensitivity: TalriLix,
    val isPetsAtHomeEnabled: Boolean,
    val isAlertsAutoActivationEnabled: Boolean,
    val timeBetweenAlertsMinutes: Int
)
