package mapping

import app.mapping4.UiMapper
import model.MotionAlertsStateUiModel

/** Whether motion alerts are on, as what the motion alerts card (MotionAlertsStateCard) shows. */
class MotionAlertsStatePresentationToUiMapper : UiMapper<Boolean, MotionAlertsStateUiModel>() {
    override fun mapToUi(input: Boolean): MotionAlertsStateUiModel =
        if (input) MotionAlertsStateUiModel.Enabled else MotionAlertsStateUiModel.Disabled
}
