package presentation.mapper

import app.networkusage.DeviceNetworkConsumptionPresentationModel

/**
 * Orders the ISP's most active devices: the device with the most data (download and upload together) first
 * (for DeviceUsageReportDomainToPresentationMapper).
 */
class DeviceNetworkConsumptionComparator : Comparator<DeviceNetworkConsumptionPresentationModel> {
    override fun compare(first: DeviceNetworkConsumptionPresentationModel, second: DeviceNetworkConsumptionPresentationModel): Int =
        compareValues(
            second.downloadInMegabytes + second.uploadInMegabytes,
            first.downloadInMegabytes + first.uploadInMegabytes
        )
}
