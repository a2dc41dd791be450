/*
 * Converts an assignable device presentation model into a device item for the assignment list,
 * copying most fields directly.
 */
package navigation.assigndevice

import app.common.mapper2.UiMapper
import app.device.assignment.AssignedDeviceItem
import app.devices.model2.AssignableDevicePresentationModel

class DeviceUiModelMapper : UiMapper<Any, Any?>() {

    /**
     * The input is declared as Any but is cast without a check, so any other type throws
     * ClassCastException.
     */
    override fun mapInput(input: Any): Any? = (input as AssignableDevicePresentationModel).run {
        AssignedDeviceItem.Device(
            macAddress = macAddress,
            personAvatarUri = personAvatarUri,
            iconResourceName = deviceIconResourceName,
            name = deviceName,
            personId = assignedId,
            newAssigneeName = newAssigneeName.split(" ")[0],
            isAssignedToNewPerson = false,
            isAssignedToExistingPerson = isAssignedToExistingPerson,
            isThisDevice = isThisDevice,
            isMiroNexEnabled = isMiroNexOnboarded,
            canAssignAtHome = canAssignAtHome
        )
    }
}
