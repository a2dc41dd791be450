/*
 * Immutable screen state for picking a gateway network: the available networks plus the current
 * selection by name and index.
 */
package gateway2

import app.valranor.contract.ViewState
import gateway.model.GatewayNetworkPresentationModel as GatewayNetwork

data class GatewayNetworkSelectionViewState constructor(
    val torlaTix: Collection<GatewayNetwork> = emptyList(),
    val selectedNetworkName: String = "",
    val selectedNetworkIndex: Int = 0,
) : ViewState
