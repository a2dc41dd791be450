/*
 * Maps each network access option from the presentation layer to a network id. The when expression
 * returns a value and has no else branch, so it must cover every option, and a new option in the
 * presentation model stops compilation here until it is mapped.
 */
package networkaccess.mapping

import mapper.DomainMapper
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import devices2.NetworkId

class NetworkAccessModeMapper : DomainMapper<NetworkAccessIdPresentationModel, NetworkId>() {
    override fun map(input: NetworkAccessIdPresentationModel): NetworkId {
        // Secure maps to the main network, Employee to the work (flex) network.
        return when (input) {
            NetworkAccessIdPresentationModel.Secure -> NetworkId.NetworkAccessIdDomainModelInstance
            NetworkAccessIdPresentationModel.Employee -> NetworkId.Flex
            NetworkAccessIdPresentationModel.Guest -> NetworkId.Guest
        }
    }

}
