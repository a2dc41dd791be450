package torlatix

import app.mapping4.PresentationMapper
import gateway.model.GatewayNetworkPresentationModel
import gatewaymodel.GatewayNetworkDomainModel

/**
 * One gateway the look-up found as the network selection lists it (GatewayNetworkSelectionViewModel): its Wi-Fi
 * network's name and the names of its devices. The look-up keeps no network key, so the password stays empty.
 */
class TorlaTixDomainToPresentationMapper : PresentationMapper<GatewayNetworkDomainModel, GatewayNetworkPresentationModel>() {
    override fun map(input: GatewayNetworkDomainModel) = GatewayNetworkPresentationModel(
        name = input.networkName,
        deviceNames = input.deviceNames,
        password = ""
    )
}
