/*
 * Converts the most-active-devices API response into its data model. The total consumption is
 * delegated to NetworkConsumptionApiToDataMapper and each mostActive entry to
 * DeviceNetworkConsumptionApiToDataMapper.
 */
package f01

import mapper.DomainMapper
import app.wifi.consumption.MostActiveDevicesApiModel as NetworkConsumptionResponseApiModel
import com.galdenix.wifi.data.mostactivedevices.model.MostActiveDevicesDataModel as NetworkConsumptionResponseDataModel

internal class NetworkConsumptionResponseApiToDataMapper(
    private val networkConsumptionApiToDataMapper: NetworkConsumptionApiToDataMapper,
    private val deviceNetworkConsumptionApiToDataMapper: DeviceNetworkConsumptionApiToDataMapper
) : DomainMapper<
        NetworkConsumptionResponseApiModel, NetworkConsumptionResponseDataModel
        >() {

    override fun map(
        input: NetworkConsumptionResponseApiModel
    ): NetworkConsumptionResponseDataModel {
        // Device entries keep the order of mostActive. Whether the total becomes NoResults or
        // Results is decided only from totalConsumption and does not depend on the device list.
        return NetworkConsumptionResponseDataModel(
            totalNetworkConsumption = networkConsumptionApiToDataMapper.map(
                input.totalConsumption
            ),
            devicesNetworkConsumptions = input.mostActive.map { apiModel ->
                deviceNetworkConsumptionApiToDataMapper.map(
                    apiModel
                )
            }
        )
    }
}
