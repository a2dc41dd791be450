/*
 * Request to turn alerts on or off; an omitted source defaults to MotionAlertChangeSource.Default.
 */
package app.motion.model

data class ModifyMotionAlertsStateRequestDomainModel(
    val isEnabled: Boolean,
    val source: MotionAlertChangeSource = MotionAlertChangeSource.Default
)
