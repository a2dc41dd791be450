/*
 * Maps each domain NetworkId to a data-layer network id, with NetworkAccessIdDomainModelInstance
 * becoming Secure. The when has no else branch, so it must list every NetworkId case, and none of
 * its branches produces an Other id.
 */
package app.networkaccess.mapping

import util.reflect.DataMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import devices2.NetworkId

class NetworkAccessIdDomainToDataModelTypeMapper :
    DataMapper<NetworkId, NetworkAccessIdDataModel>() {

    override fun mapToData(input: NetworkId) =
        when (input) {
            NetworkId.NetworkAccessIdDomainModelInstance ->
                NetworkAccessIdDataModel.Secure
            NetworkId.Secondary ->
                NetworkAccessIdDataModel.Secondary
            NetworkId.Flex ->
                NetworkAccessIdDataModel.Secondary
            NetworkId.Guest ->
                NetworkAccessIdDataModel.Guest
        }
}
