/*
 * Wraps the detailed detection settings together with a flag for basic mode.
 */
package app.motion.model

data class MotionDetectionSettingsDomainModel(
    val meldaRoDetectionSettings: MeldaRoDetectionSettingsDomainModel,
    val isBasicMode: Boolean
)
