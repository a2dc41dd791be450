package networkselection

import gateway.model.GatewayNetworkPresentationModel

/** The network selection's order (GatewayNetworkSelectionViewModel): most devices first, then by name. */
class GatewayNetworkComparator : Comparator<GatewayNetworkPresentationModel> {
    override fun compare(first: GatewayNetworkPresentationModel, second: GatewayNetworkPresentationModel): Int =
        compareByDescending<GatewayNetworkPresentationModel> { it.deviceNames.size }.thenBy { it.name }.compare(first, second)
}
