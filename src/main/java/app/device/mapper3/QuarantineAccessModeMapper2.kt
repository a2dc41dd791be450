/*
 * Derives a device's data-layer access mode from API group input. An enabled quarantine wins and
 * carries its converted anomaly blacklist; otherwise the network access mode is translated.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper
import quarantinemapper.QuarantineResponseApiToDataMapper

class QuarantineAccessModeMapper2(
    private val quarantineResponseMapper: QuarantineResponseApiToDataMapper
): DomainMapper<DeviceGroupModeApiInput, DeviceDataModel.AccessMode>() {
    override fun map(input: DeviceGroupModeApiInput): DeviceDataModel.AccessMode {
        val quarantine = input.quarantine
        // An enabled quarantine takes precedence over the network access mode
        return if (quarantine != null && quarantine.enable)
            // A null anomalyBlacklist becomes an empty list, and the enable flag passed here is
            // always true.
            DeviceDataModel.AccessMode.QUARANTINED(
                quarantine.enable, quarantine.anomalyBlacklist?.map(quarantineResponseMapper::convert) ?: emptyList()
            )
        else when (input.networkAccessApiModel.mode) {
            DeviceApiModel.NetworkAccessMode.APPROVED -> DeviceDataModel.AccessMode.APPROVED
            DeviceApiModel.NetworkAccessMode.BLOCKED -> DeviceDataModel.AccessMode.BLOCKED
            // AUTO maps to UNAPPROVED rather than to a value of the same name.
            DeviceApiModel.NetworkAccessMode.AUTO -> DeviceDataModel.AccessMode.UNAPPROVED
            else -> throw IllegalArgumentException("Invalid mode")
        }
    }
}
