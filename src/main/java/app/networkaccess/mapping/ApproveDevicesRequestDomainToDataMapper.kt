/*
 * Builds a block-device request from a block-devices domain model by copying its MAC addresses
 * into a list; no other field of the input is read.
 */
package app.networkaccess.mapping

import util.reflect.DataMapper
import devices.data.BlockDeviceRequestDataModel
import devices2.BlockDevicesDomainModel

class ApproveDevicesRequestDomainToDataMapper() :
    DataMapper<BlockDevicesDomainModel, BlockDeviceRequestDataModel>() {

    override fun mapToData(input: BlockDevicesDomainModel): BlockDeviceRequestDataModel {
        return BlockDeviceRequestDataModel(
            deviceMacAddresses = input.deviceMacAddresses.toList()
        )
    }
}
