/*
 * Builds an assignable device from a data-layer device plus two caller-supplied flags. Every
 * result starts as Unassigned, whatever the device holds.
 */
package app.device.mapper3

import app.device.models.AssignableDeviceDomainModel
import app.device.models.DeviceAssignment
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper

class DeviceDomainMapper :
    DomainMapper<DeviceDomainMapper.MapperInput, AssignableDeviceDomainModel>() {

    override fun map(input: MapperInput): AssignableDeviceDomainModel {
        val device = input.device
        // isMiroNexOnboarded is filled from the device's isMiroNexEnabled. Name, icon and MAC
        // address are copied as they are.
        return AssignableDeviceDomainModel(
            macAddress = device.macAddress,
            name = device.name,
            iconResourceName = device.iconResourceName,
            assignment = DeviceAssignment.Unassigned,
            isCurrentDevice = input.isCurrentDevice,
            isMiroNexOnboarded = device.isMiroNexEnabled,
            canAssignAtHome = input.canAssignAtHome
        )
    }

    /**
     * Pairs the device with context it does not carry itself: whether it is the current device,
     * and whether it may be assigned at home.
     */
    data class MapperInput(
        val device: DeviceDataModel,
        val isCurrentDevice: Boolean,
        val canAssignAtHome: Boolean,
    )
}
