package lte.mapper

import mapper.DomainMapper
import app.device.models.DeviceDomainModel
import app.domain.LteDeviceDataUsageDataModel
import network.domain.LteDeviceUsageDomainModel as LteDeviceDataUsage

/**
 * Maps the [LteDeviceDataUsageDataModel] to [LteDeviceDataUsage] domain model.
 */
class LteDeviceDataUsageMapper : DomainMapper<LteDeviceDataUsageMapper.MapperInput, LteDeviceDataUsage>() {

    /**
     * The input needed for mapping an LTE device usage to domain model.
     * @property deviceUsage The [LteDeviceDataUsageDataModel] which is the model information
     * of the mac address and its usage percentage.
     * @property devices All of the [DeviceDomainModel]s.
     */
    data class MapperInput(
        val deviceUsage: LteDeviceDataUsageDataModel,
        val devices: Collection<DeviceDomainModel>
    )

    /**
     * Finds the device by an exact MAC match, and falls back to the MAC address as the name when
     * none matches.
     */
    override fun map(input: MapperInput): LteDeviceDataUsage {
        val macAddress = input.deviceUsage.deviceMacAddress
        /**
         * If several devices share a MAC, only the first one found is used.
         */
        val device = input.devices.firstOrNull { it.macAddress == macAddress }
        val name = device?.name ?: macAddress
        /**
         * An unmatched MAC gets an empty icon name and is never marked as the current device.
         */
        val iconResourceName = device?.iconResourceName ?: ""
        val isCurrentDevice = device?.isCurrentDevice ?: false
        val percentage = input.deviceUsage.deviceUsagePercentage

        /**
         * isConnectedDevice tells apart usage from a known device and usage from a MAC that is not
         * in the list.
         */
        return LteDeviceDataUsage(
            usagePercentage = percentage,
            macAddress = macAddress,
            name = name,
            iconResourceName = iconResourceName,
            isCurrentDevice = isCurrentDevice,
            isDeviceDetailsAvailable = device != null
        )
    }
}
