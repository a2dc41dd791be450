/*
 * Copies one device's usage entry from the API list model into the domain
 * LteDeviceDataUsageDataModel, field for field with no conversion.
 */
package app.mapper7

import app.domain.LteDeviceDataUsageDataModel
import mapper.DomainMapper
import lte.remote.model.LteDataUsageApiModel as LteDeviceDataUsageListApiModel

class LteDataUsageItemMapper : DomainMapper<
        LteDeviceDataUsageListApiModel.LteDeviceDataUsageApiModel,
        LteDeviceDataUsageDataModel>() {

    override fun map(input: LteDeviceDataUsageListApiModel.LteDeviceDataUsageApiModel): LteDeviceDataUsageDataModel {
        // MAC address, network id and usage percentage pass through unchanged, so this mapper
        // neither validates nor rescales them.
        return LteDeviceDataUsageDataModel(
            deviceMacAddress = input.deviceMacAddress,
            networkId = input.networkId,
            deviceUsagePercentage = input.deviceUsagePercentage,
        )
    }
}
