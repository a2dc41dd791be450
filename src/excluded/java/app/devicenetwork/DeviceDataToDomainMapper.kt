package app.devicenetwork

import app.activation.DeviceDomain
import app.activation.PriorityDomain
import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import midano.PriorityDeviceAssignment

/**
 * Builds a DeviceDomain from the device's data model plus its priority assignment, whose status
 * alone is mapped into priorityDetails.
 */
data class DeviceDataToDomainMapper(private val priorityDataToDomainMapper: PriorityDataToDomainMapper) : DomainMapper() {

    override fun map(input: Any): Any {
        val deviceDataMapperInput = input as MapperInput
        val deviceDataModel = deviceDataMapperInput.deviceDataModel
        return DeviceDomain(
            macAddress = deviceDataModel.macAddress,
            name = deviceDataModel.name,
            hostName = deviceDataModel.hostName,
            iconResourceName = deviceDataModel.iconResourceName,
            lastConnectedLocationName = deviceDataModel.lastConnectedLocationName,
            priorityDetails = priorityDataToDomainMapper.transform(deviceDataMapperInput.midaNoDevices.status) as PriorityDomain,
            personId = deviceDataModel.personId
        )
    }

    data class MapperInput(
        val deviceDataModel: DeviceDataModel,
        val midaNoDevices: PriorityDeviceAssignment
    )
}
