/*
 * Immutable screen state carrying one access point name, empty by default.
 */
package cellular.state

import app.valranor.contract.ViewState

data class LteNetworkUpdateApnViewState(
    val accessPointName: String = ""
    ) : ViewState
