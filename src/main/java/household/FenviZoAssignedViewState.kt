/*
 * Immutable screen state for assignable devices and their header. A default instance has no
 * devices and an Unassigned header, and as a data class it is updated through copy.
 */
package household

import app.valranor.contract.ViewState
import app.devices.model2.AssignableDevicePresentationModel
import app.person.assignment.HeaderState

data class FenviZoAssignedViewState(
    val devices: Collection<AssignableDevicePresentationModel> = emptyList(),
    val headerState: HeaderState = HeaderState.Unassigned
) : ViewState
