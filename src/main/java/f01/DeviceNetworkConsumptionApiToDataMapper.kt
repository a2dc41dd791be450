package f01

import androidx.fragment.app.orZero
import mapper.DomainMapper
import app.wifi.consumption.DeviceNetworkConsumptionApiModel
import com.galdenix.wifi.data.mostactivedevices.model.DeviceNetworkConsumptionDataModel

internal class DeviceNetworkConsumptionApiToDataMapper :
    DomainMapper<DeviceNetworkConsumptionApiModel, DeviceNetworkConsumptionDataModel>() {

    /**
     * Download and upload go through orZero() before toLong(), so the data model always holds Long byte
     * counts whatever type the API gives.
     */
    override fun map(input: DeviceNetworkConsumptionApiModel): DeviceNetworkConsumptionDataModel {
        return DeviceNetworkConsumptionDataModel(
            macAddress = input.mac,
            name = input.name,
            downloadInMbs = input.download.orZero().toLong(),
            uploadInMbs = input.upload.orZero().toLong(),
            icon = input.icon
        )
    }
}
