/*
 * Turns a request to change motion alerts into the API MotionAlertsState, copying isEnabled and
 * translating where the change came from.
 */
package app.meldaro.mapper

import com.galdenix.common.data.meldaro.model.MotionAlertsState
import com.galdenix.common.data.meldaro.model.MotionAlertsStateSource
import util.reflect.DataMapper
import app.motion.ModifyMotionAlertsStateRequestDataModel as MotionAlerts
import app.motion.model.MotionAlertChangeSource as MotionAlertsSource

class MotionAlertsStateDomainToApiMapper : DataMapper<MotionAlerts, MotionAlertsState>() {
    override fun mapToData(input: MotionAlerts): MotionAlertsState {
        return MotionAlertsState(
            isEnabled = input.isEnabled,
            source = when (input.source) {
                MotionAlertsSource.OffWhenAtHome -> MotionAlertsStateSource.OFF_WHEN_AT_HOME
                MotionAlertsSource.Manual -> MotionAlertsStateSource.MANUAL
            }
        )
    }
}
