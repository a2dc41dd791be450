/*
 * Converts a device group update response into NetworkDevices. The id, name and MAC addresses are
 * copied straight across, while the network id goes through the injected data-to-domain mapper's
 * convert call.
 */
package app.networkaccess.mapping

import app.network.group.NetworkDevices
import mapper.DomainMapper
import devices.data.UpdateDeviceGroupResponseDataModel

internal class NetworkAccessIdDataToDomainMapper(
    private val networkAccessIdDataToDomainMapper: NetworkAccessIdDataModelToDomainMapper
) : DomainMapper<UpdateDeviceGroupResponseDataModel, NetworkDevices>() {

    override fun map(input: UpdateDeviceGroupResponseDataModel) =
        NetworkDevices(
            deviceGroupId = input.id,
            deviceGroupName = input.name,
            networkId = networkAccessIdDataToDomainMapper.convert(input.networkId),
            devicesMacAddresses = input.devicesMacAddresses
        )
}
