/*
 * Builds the domain usage model for all devices by running each entry of the API's
 * deviceUsagePercentage list through the injected LteDataUsageItemMapper.
 */
package app.mapper7

import app.domain.LteDataUsageDataModel
import mapper.DomainMapper
import lte.remote.model.LteDataUsageApiModel as LteDeviceDataUsageListApiModel

class LteDataUsageListMapper(
    private val lteDeviceDataUsageApiToDataMapper: LteDataUsageItemMapper,
) : DomainMapper<LteDeviceDataUsageListApiModel, LteDataUsageDataModel>() {

    override fun map(input: LteDeviceDataUsageListApiModel): LteDataUsageDataModel {
        // Order and count are kept, so an empty list gives a model with no devices.
        val devices = input.deviceUsagePercentage.map {
            lteDeviceDataUsageApiToDataMapper.map(it)
        }

        return LteDataUsageDataModel(devices)
    }
}
