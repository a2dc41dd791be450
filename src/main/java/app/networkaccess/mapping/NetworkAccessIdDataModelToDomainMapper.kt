/*
 * Collapses a data-layer network id into one of the four domain NetworkId values by testing its
 * subtype in a fixed order.
 */
package app.networkaccess.mapping

import mapper.DomainMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import devices2.NetworkId

class NetworkAccessIdDataModelToDomainMapper :
    DomainMapper<NetworkAccessIdDataModel, NetworkId>() {

    // A custom id of "primary" is treated like the secure network.
    override fun map(input: NetworkAccessIdDataModel) =
        if (input is NetworkAccessIdDataModel.Secure || ((input is NetworkAccessIdDataModel.Other) && input.name == "primary"))
            NetworkId.NetworkAccessIdDomainModelInstance
        else if (input is NetworkAccessIdDataModel.Secondary) {
            NetworkId.Secondary
        } else if (input is NetworkAccessIdDataModel.Flex) {
            NetworkId.Flex
        } else {
            // Fallback for Guest and for any Other whose name is not "primary", so Other("lab")
            // also becomes Guest.
            NetworkId.Guest
        }
}
