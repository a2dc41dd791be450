/*
 * Models a person's device assignment as one of three cases, each exposing its device list
 * deviceMacAddresses. The unassigned case always has an empty list.
 */
package person.domain

import app.device.models.DeviceDomainModel

sealed class DeviceAssignment(val deviceMacAddresses: Collection<DeviceDomainModel>) {
    /**
     * primaryDevice is stored apart from the list, and nothing here checks that the list contains
     * it.
     */
    class PrimaryDeviceAssignment(val primaryDevice: DeviceDomainModel, deviceMacAddresses: Collection<DeviceDomainModel>) : DeviceAssignment(deviceMacAddresses)
    class SecondaryDevicesAssignment(deviceMacAddresses: Collection<DeviceDomainModel>) : DeviceAssignment(deviceMacAddresses)
    class UnassignedDeviceAssignment : DeviceAssignment(emptyList()) {
        companion object {
            val EMPTY = UnassignedDeviceAssignment()
        }
    }
}
