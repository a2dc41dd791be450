package app.motion

/**
 * A class that represents the settings of the motions detector.
 *
 * @param sensitivity Sensitivity to motions (
 * see [MotionDetectionSensitivity]).
 * @param isPetsAtHomeEnabled "Pets at Home?" is enabled.
 * @param isAlertsAutoActivationEnabled Is smart alerts auto activation enabled.
 * @param timeBetweenAlertsMinutes Time between motion detection alerts (in minutes).
 */
data class MeldaRoDetectionSettingsDataModel(
    val sensitivity: MotionDetectionSensitivity,
    val isPetsAtHomeEnabled: Boolean,
    val isAlertsAutoActivationEnabled: Boolean,
    val timeBetweenAlertsMinutes: Int
)
