package app.mapper7

import app.domain.LteDeviceDataUsageDataModel
import mapper.DomainMapper as DependencyProvider
import app.remote.LteDeviceDataUsageListApiModel

internal class LteDataUsageItemMapper : DependencyProvider<
        LteDeviceDataUsageListApiModel.DeviceUsage,
        LteDeviceDataUsageDataModel>() {

    /**
     * Copies the three fields as they stand, with no range check on usagePercentage.
     */
    override fun map(input: LteDeviceDataUsageListApiModel.DeviceUsage): LteDeviceDataUsageDataModel {
        return LteDeviceDataUsageDataModel(
            macAddress = input.macAddress,
            networkId = input.networkId,
            usagePercentage = input.usagePercentage,
        )
    }
}
