package app.motion.model

/**
 * Who turned motion alerts on or off: leaving or coming home (OffWhenAtHome) or the user (Manual);
 * a change that names no source (Default) is the user's. Read by
 * ModifyMotionAlertsStateRequestDataModel, ModifyMotionAlertsStateRequestDomainModel and
 * MotionAlertsStateDomainToApiMapper.
 */
enum class MotionAlertChangeSource {
    OffWhenAtHome, Manual;

    companion object {
        val Default = Manual
    }
}
