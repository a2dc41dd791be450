package app.mapper7

import app.domain.LteDataUsageDataModel
import mapper.DomainMapper as DependencyProvider
import app.remote.LteDeviceDataUsageListApiModel

internal class LteDataUsageListMapper(
    private val lteDeviceDataUsageApiToDataMapper: LteDataUsageItemMapper,
) : DependencyProvider<LteDeviceDataUsageListApiModel, LteDataUsageDataModel>() {

    override fun map(input: LteDeviceDataUsageListApiModel): LteDataUsageDataModel {
        // Converts each device in input order and keeps the list size; an empty device list gives
        // an empty model.
        val devices = input.devices.map {
            lteDeviceDataUsageApiToDataMapper.map(it)
        }

        return LteDataUsageDataModel(devices)
    }
}
