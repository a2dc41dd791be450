package motionstate

import app.motion.presentation.MotionDetectionState
import app.valranor.contract.ViewState

/**
 * View state of the motion screen's stationary-device assignment card (AssignStationaryDevicesViewModel): whether
 * the card prompts and, when it does, the stationary devices' counts and the first unassigned ones (the view model
 * and AssignStationaryDevicesCard import it from `motionstate` and `assignment`). Starts Disabled: the card stays
 * hidden until the state is read.
 */
data class AssignStationaryDevicesViewState(
    val stationaryDeviceRoomAssignmentState: MotionDetectionState = MotionDetectionState.Disabled
) : ViewState
