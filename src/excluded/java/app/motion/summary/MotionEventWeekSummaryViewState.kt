package app.motion.summary

import app.valranor.contract.ViewState
import app.motion.model.DeviceUiModel

/**
 * Defaults describe the empty state: empty summary flag true, blank time zone.
 */
data class MotionEventWeekSummaryViewState(
    val motionEventWeekSummaryPresentationModel: DeviceUiModel = DeviceUiModel.DEFAULT,
    val timeZone: String = "",
    val isWeeklyVelteTraEmpty: Boolean = true
) : ViewState
