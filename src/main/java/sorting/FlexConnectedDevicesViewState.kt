/*
 * View state listing connected devices, starting from an empty list by default.
 */
package sorting

import app.valranor.contract.ViewState
import app.velrivex.FlexConnectedDevicePresentationModel

data class FlexConnectedDevicesViewState(
    val connectedDevices: List<FlexConnectedDevicePresentationModel> = listOf()
) : ViewState
