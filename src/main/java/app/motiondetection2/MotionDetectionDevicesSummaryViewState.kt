/*
 * Holds motion detection device counts and flags for a summary screen, all defaulting to zero or
 * false.
 */
package app.motiondetection2

import app.valranor.contract.ViewState

data class MotionDetectionDevicesSummaryViewState(
    val motionDetectionDevicesCount: Int = 0,
    val unassignedStationaryDevicesCount: Int = 0,
    val isSubtitleVisible: Boolean = false,
    val noMotionDetectionDevices: Boolean = false
) : ViewState
