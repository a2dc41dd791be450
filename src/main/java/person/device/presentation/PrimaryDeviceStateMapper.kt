/*
 * Reduces an assigned-device model to a PrimaryDeviceState. A PrimaryDeviceAssignment gives
 * Assigned with the primary device's name and MAC address, and every other assignment kind gives
 * Unassigned.
 */
package person.device.presentation

import app.mapping4.PresentationMapper
import devicestate.PrimaryDeviceState
import person.domain.AssignedPrimaryDeviceDomainModel
import person.domain.DeviceAssignment

class PrimaryDeviceStateMapper : PresentationMapper<Any, PrimaryDeviceState>() {

    override fun map(input: Any): PrimaryDeviceState = input.let {
        with((it as AssignedPrimaryDeviceDomainModel).assignedDevices) {
            when (this) {
                is DeviceAssignment.PrimaryDeviceAssignment -> PrimaryDeviceState.Assigned(primaryDevice.name, primaryDevice.macAddress)
                else -> PrimaryDeviceState.Unassigned
            }
        }
    }
}
