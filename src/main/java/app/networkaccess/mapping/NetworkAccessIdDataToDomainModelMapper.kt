/*
 * Builds a DeviceAccessRequestDomainModel from NetworkAccessData. The network access id is mapped
 * through NetworkAccessIdDataModelToDomainMapper, isEnabled becomes isApproving, isBlocked becomes
 * isBlocking, and the MAC addresses are copied unchanged.
 */
package app.networkaccess.mapping

import mapper.DomainMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import devices2.DeviceAccessRequestDomainModel

class NetworkAccessIdDataToDomainModelMapper(
    private val networkAccessIdDataToDomainMapper: NetworkAccessIdDataModelToDomainMapper
) : DomainMapper<NetworkAccessData, DeviceAccessRequestDomainModel>() {

    override fun map(input: NetworkAccessData) =
        DeviceAccessRequestDomainModel(
            networkId = networkAccessIdDataToDomainMapper.map(input.networkAccessId),
            isApproving = input.isEnabled,
            deviceMacAddresses = input.deviceMacAddresses,
            isBlocking = input.isBlocked
        )
}
