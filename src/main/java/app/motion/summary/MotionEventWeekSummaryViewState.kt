/*
 * Immutable view state for the weekly motion-event summary; defaults are an empty model, an empty
 * time zone and isWeeklyVelteTraEmpty true.
 */
package app.motion.summary

import app.valranor.contract.ViewState
import motion.summary.MotionEventWeekSummaryPresentationModel as DeviceUiModel

data class MotionEventWeekSummaryViewState(
    val motionEventWeekSummaryPresentationModel: DeviceUiModel = DeviceUiModel.EMPTY,
    val timeZone: String = "",
    val isWeeklyVelteTraEmpty: Boolean = true
) : ViewState
