/*
 * Holds a requested motion alert on/off state together with the source of that change.
 */
package app.motion

import app.motion.model.MotionAlertChangeSource

data class ModifyMotionAlertsStateRequestDataModel(
    val isEnabled: Boolean,
    val source: MotionAlertChangeSource
)
