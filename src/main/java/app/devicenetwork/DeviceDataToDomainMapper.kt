/*
 * Builds a device domain model by copying the identity, icon, location and person fields from
 * DeviceDataModel and converting the assigned priority through PriorityDataToDomainMapper;
 * MidaNoDataToDomainMapper uses it for devices that belong to no person.
 */
package app.devicenetwork

import app.activation.MidaNoDeviceDomainModel as DeviceDomain
import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import app.motion.streaming.MidaNoDeviceDataModel as PriorityDeviceAssignment

data class DeviceDataToDomainMapper(private val priorityDataToDomainMapper: PriorityDataToDomainMapper) : DomainMapper<DeviceDataToDomainMapper.MapperInput, DeviceDomain>() {

    override fun map(input: MapperInput): DeviceDomain {
        val deviceDataMapperInput = input
        val deviceDataModel = deviceDataMapperInput.deviceDataModel
        // Only priority is read from the assignment; every other field comes from deviceDataModel,
        // so the assignment's own id is not checked against the MAC address here.
        return DeviceDomain(
            macAddress = deviceDataModel.macAddress,
            name = deviceDataModel.name,
            hostName = deviceDataModel.hostName,
            iconResourceName = deviceDataModel.iconResourceName,
            lastConnectedLocationName = deviceDataModel.lastConnectedLocationName,
            priority = priorityDataToDomainMapper.toDomain(deviceDataMapperInput.midaNoDevices.priority),
            personId = deviceDataModel.personId
        )
    }

    /**
     * MidaNoDataToDomainMapper fills midaNoDevices with a disabled assignment when no entry
     * matches the device's MAC address.
     */
    data class MapperInput(
        val deviceDataModel: DeviceDataModel,
        val midaNoDevices: PriorityDeviceAssignment
    )
}
