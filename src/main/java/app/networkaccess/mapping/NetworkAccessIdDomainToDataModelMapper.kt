/*
 * Does the reverse of the domain-building mapper, turning a DeviceAccessRequestDomainModel into
 * NetworkAccessData. The network id is converted with the type mapper, isApproving moves to
 * isEnabled, isBlocking moves to isBlocked, and the MAC addresses are copied.
 */
package app.networkaccess.mapping

import util.reflect.DataMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import devices2.DeviceAccessRequestDomainModel

class NetworkAccessIdDomainToDataModelMapper(
    private val networkAccessIdDomainToDataMapper: NetworkAccessIdDomainToDataModelTypeMapper
) : DataMapper<DeviceAccessRequestDomainModel, NetworkAccessData>() {

    override fun mapToData(input: DeviceAccessRequestDomainModel) =
        NetworkAccessData(
            networkAccessId = networkAccessIdDomainToDataMapper.map(input.networkId),
            isEnabled = input.isApproving,
            deviceMacAddresses = input.deviceMacAddresses,
            isBlocked = input.isBlocking
        )
}
