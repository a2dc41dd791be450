/*
 * Turns a network access API model into NetworkAccessData. The raw id string goes through the
 * injected string-to-data-model mapper, and the enabled flag, blocked flag and device MAC
 * addresses are copied unchanged.
 */
package app.networkaccess.mapping

import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import mapper.DomainMapper as DependencyProvider
import api.NetworkAccessId

internal class NetworkAccessIdApiToDataModelMapper(
    private val networkAccessIdApiToDataModelMapper: NetworkAccessIdStringToDataModelMapper
) : DependencyProvider<NetworkAccessId, NetworkAccessData>() {

    override fun map(input: NetworkAccessId): NetworkAccessData{
        return NetworkAccessData(
            networkAccessId = networkAccessIdApiToDataModelMapper.map(input.id),
            isEnabled = input.isEnabled,
            isBlocked = input.isBlocked,
            deviceMacAddresses = input.deviceMacAddresses
        )
    }
}
