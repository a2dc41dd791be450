/*
 * Holds the assignable devices for the assign-device screen, starting as an empty list.
 */
package app.devices.state2

import app.valranor.contract.ViewState
import app.devices.model2.AssignableDevicePresentationModel

data class AssignDeviceViewState(
    val devices: Collection<AssignableDevicePresentationModel> = emptyList()
) : ViewState
