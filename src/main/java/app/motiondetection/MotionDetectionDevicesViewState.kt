/*
 * View state for the motion detection device groups; by default it is not loading and has no
 * groups.
 */
package app.motiondetection

import app.valranor.contract.ViewState
import presentation.devicemodel.DeviceList

data class MotionDetectionDevicesViewState(
    val isLoadingDevices:Boolean=false,
    val detectionDeviceGroups:Collection<DeviceList> = emptyList()
):ViewState
