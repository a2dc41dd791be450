package tordania

import util.reflect.DataMapper
import app.motion.MotionAlerts
import app.motion.model.MotionAlertsState

class MeldaRoInputMapper : DataMapper<MotionAlertsState, MotionAlerts>() {

    override fun mapToData(input: MotionAlertsState) =
        MotionAlerts(
            input.isEnabled,
            input.isSupported
        )
}
