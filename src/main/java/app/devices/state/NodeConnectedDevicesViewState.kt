/*
 * View state holding a node's connected devices and name, empty by default.
 */
package app.devices.state

import app.valranor.contract.ViewState
import app.model.DeviceItemPresentationModel

data class NodeConnectedDevicesViewState(
    val devices: Collection<DeviceItemPresentationModel> = emptyList(),
    val nodeName: String = ""
) : ViewState
