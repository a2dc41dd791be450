/*
 * Builds one device's domain consumption entry by joining its data-model consumption with the
 * known device list on MAC address. Download, upload and icon pass through unchanged. The name and
 * the details flag come from the matched device, and the current-device flag compares against the
 * supplied MAC.
 */
package f01

import androidx.fragment.app.orFalse
import mapper.DomainMapper
import networkhealth.DeviceNetworkConsumptionDomainModel as DeviceNetworkConsumption
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.mostactivedevices.model.DeviceNetworkConsumptionDataModel

class DeviceNetworkConsumptionDataToDomainMapper :
    DomainMapper<
            DeviceNetworkConsumptionDataToDomainMapper.MapperInput,
            DeviceNetworkConsumption
            >() {

    // A consumption entry whose MAC matches no known device still maps, with an empty name and the
    // guest check resolved by orFalse() on null.
    override fun map(input: MapperInput): DeviceNetworkConsumption {
        val macAddress = input.deviceNetworkConsumption.macAddress
        // find returns the first match, so if two devices share a MAC the earlier one in the
        // collection's iteration order supplies the name.
        val deviceModel = input.devices.find { it.macAddress == macAddress }

        with(input.deviceNetworkConsumption) {
            // MAC comparisons use String ==, so they are exact and case-sensitive; details are
            // available only when a matching device exists and its networkId is not Guest.
            return DeviceNetworkConsumption(
                macAddress = macAddress,
                name = deviceModel?.name.orEmpty(),
                downloadInMbs = downloadInMbs,
                uploadInMbs = uploadInMbs,
                icon = icon,
                isCurrentDevice = input.currentDeviceMacAddress == this.macAddress,
                isDeviceDetailsAvailable = input.devices.find { it.macAddress == macAddress }
                    ?.let { it.networkId != NetworkAccessIdDataModel.Guest }.orFalse()
            )
        }
    }

    // Bundles one consumption entry with the current-device MAC and device list, which are the
    // same for every entry of a response.
    data class MapperInput(
        val deviceNetworkConsumption: DeviceNetworkConsumptionDataModel,
        val currentDeviceMacAddress: String,
        val devices: Collection<DeviceDataModel>
    )
}
