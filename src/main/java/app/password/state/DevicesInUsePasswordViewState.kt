/*
 * Screen state holding the devices using a password, empty by default.
 */
package app.password.state

import app.valranor.contract.ViewState
import app.state3.DeviceInUsePresentationModel

internal data class DevicesInUsePasswordViewState(
    val devicesInUse: Collection<DeviceInUsePresentationModel> = emptyList(),
): ViewState
