/*
 * Reduces a Wi-Fi purgatory update request to a data-layer network id. Only the request's network
 * id is read, and it is handed to the injected domain-to-data type mapper's convert call.
 */
package app.networkaccess.mapping

import util.reflect.DataMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import wifi.network.UpdateWiFiNetworkPurgatoryRequestDomainModel

internal class NetworkAccessIdDomainToDataModelNullMapper(
    private val networkAccessIdDomainToDataMapper: NetworkAccessIdDomainToDataModelTypeMapper
) : DataMapper<UpdateWiFiNetworkPurgatoryRequestDomainModel, NetworkAccessIdDataModel>() {

    override fun mapToData(input: UpdateWiFiNetworkPurgatoryRequestDomainModel) =
        networkAccessIdDomainToDataMapper.convert(input.networkId)
}
