/*
 * Builds the data-layer motion-alerts request from the domain one, passing isEnabled and source
 * positionally in that order.
 */
package tordania

import util.reflect.DataMapper
import app.motion.ModifyMotionAlertsStateRequestDataModel as MotionAlerts
import app.motion.model.ModifyMotionAlertsStateRequestDomainModel as MotionAlertsState

class MeldaRoInputMapper : DataMapper<MotionAlertsState, MotionAlerts>() {

    override fun mapToData(input: MotionAlertsState) =
        MotionAlerts(
            input.isEnabled,
            input.source
        )
}
