/*
 * Immutable view state holding an ssid, minutes remaining (default 2) and selected Phase values.
 */
package gateway.state

import app.valranor.contract.ViewState
import app.phase.Phase

data class GatewayOnlineViewState(
    val ssid: String = "",
    val remainingMinutes: Int = 2,
    val selectedNodeType: Collection<Phase> = emptyList()
) : ViewState
