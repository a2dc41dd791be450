/*
 * Converts a whole most-active-devices data response into its domain model. The total is delegated
 * to NetworkConsumptionModelToDomainMapper and each device entry to
 * DeviceNetworkConsumptionDataToDomainMapper. Every entry is mapped with the same current-device
 * MAC and device collection.
 */
package f01

import mapper.DomainMapper
import networkhealth.MostActiveDevicesDomainModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.mostactivedevices.model.MostActiveDevicesDataModel as NetworkConsumptionResponseDataModel

class NetworkConsumptionDataToDomainMapper(
    private val networkConsumptionDataToDomainMapper: NetworkConsumptionModelToDomainMapper,
    private val deviceNetworkConsumptionDataToDomainMapper: DeviceNetworkConsumptionDataToDomainMapper
) : DomainMapper<
        NetworkConsumptionDataToDomainMapper.MapperInput,
        MostActiveDevicesDomainModel
        >() {

    override fun map(input: MapperInput): MostActiveDevicesDomainModel {
        // Device entries come out as a list in the response's iteration order; an empty device
        // list gives an empty list while the total is still mapped.
        return MostActiveDevicesDomainModel(
            totalNetworkConsumption = networkConsumptionDataToDomainMapper.map(
                input.deviceNetworkConsumption.totalNetworkConsumption
            ),
            devicesNetworkConsumptions = input.deviceNetworkConsumption.devicesNetworkConsumptions.map { deviceNetworkConsumption ->
                deviceNetworkConsumptionDataToDomainMapper.map(
                    DeviceNetworkConsumptionDataToDomainMapper.MapperInput(
                        deviceNetworkConsumption = deviceNetworkConsumption,
                        currentDeviceMacAddress = input.currentDeviceMacAddress,
                        devices = input.devices
                    )
                )
            }
        )
    }

    // Carries the response plus the context each device entry needs for name lookup and the
    // current-device flag.
    data class MapperInput(
        val deviceNetworkConsumption: NetworkConsumptionResponseDataModel,
        val currentDeviceMacAddress: String,
        val devices: Collection<DeviceDataModel>
    )
}
