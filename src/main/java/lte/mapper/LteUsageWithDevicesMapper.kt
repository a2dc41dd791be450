/*
 * Turns a device usage history into a DeviceUsagesResult, mapping each usage percentage through
 * LteDeviceDataUsageMapper against all devices and copying the time range and time zone id.
 */
package lte.mapper

import mapper.DomainMapper
import app.domain.LteDeviceDataUsageHistoryDataModel
import lte.mapper.LteDeviceDataUsageMapper.MapperInput
import network.domain.DeviceUsagesResult

/**
 * Maps the [LteDeviceDataUsageHistoryDataModel] to [DeviceUsagesResult] domain model.
 * @property lteDeviceDataUsageDataToDomainMapper The [LteDeviceDataUsageMapper] class that maps
 * the LTE data usage of devices.
 */
class LteUsageWithDevicesMapper (
    private val lteDeviceDataUsageDataToDomainMapper: LteDeviceDataUsageMapper
) : DomainMapper<LteDeviceDataUsageHistoryDataModel, DeviceUsagesResult>(){

    override fun map(input: LteDeviceDataUsageHistoryDataModel): DeviceUsagesResult {
        // Only the first history entry is read, so later entries are ignored; with an empty
        // history the chain yields null.
        val deviceUsages = input.deviceUsages
            .firstOrNull()
            ?.deviceUsagePercentage
            ?.map {
                lteDeviceDataUsageDataToDomainMapper.map(
                    MapperInput(
                        deviceUsage = it,
                        devices = input.devices
                    )
                )
            }
        // orEmpty turns that null into an empty device list, so the result never carries null
        // usages.
        return DeviceUsagesResult(
            startTimeInMilliseconds = input.startTimeInMilliseconds,
            endTimeInMilliseconds = input.endTimeInMilliseconds,
            deviceUsages = deviceUsages.orEmpty(),
            locationTimeZoneId = input.locationTimeZoneId
        )
    }
}
