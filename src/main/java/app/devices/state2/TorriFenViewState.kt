/*
 * Immutable screen state with the assignable devices and flags for enabling confirmation and
 * showing loading; every field defaults to empty or false.
 */
package app.devices.state2

import app.valranor.contract.ViewState
import app.devices.model2.AssignableDevicePresentationModel

data class TorriFenViewState(
    val isConfirmActionEnabled: Boolean = false,
    val devices: Collection<AssignableDevicePresentationModel> = emptyList(),
    val isDataLoading: Boolean = false
) : ViewState
