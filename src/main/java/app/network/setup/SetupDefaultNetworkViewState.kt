/*
 * Immutable view state whose defaults give an empty SSID and password, WPA3 off, the action
 * enabled and the device count hidden.
 */
package app.network.setup

import app.valranor.contract.ViewState

data class SetupDefaultNetworkViewState(
    val isWpa3Enabled: Boolean = false,
    val isActionButtonEnabled: Boolean = true,
    val ssid: String = "",
    val password: String = "",
    val connectedDevicesCount: Int = 0,
    val showConnectedDevicesCount: Boolean = false
) : ViewState
