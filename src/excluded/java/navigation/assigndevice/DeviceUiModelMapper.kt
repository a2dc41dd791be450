package navigation.assigndevice

import app.common.mapper2.UiMapper
import app.device.assignment.AssignedDeviceItem
import app.devices.model2.AssignableDevicePresentationModel

class DeviceUiModelMapper : UiMapper() {

    /**
     * The cast throws ClassCastException if anything other than an
     * AssignableDevicePresentationModel is passed.
     */
    override fun mapInput(input: Any?): Any? = (input as AssignableDevicePresentationModel).run {
        AssignedDeviceItem.Device(
            macAddress = macAddress,
            avatarDrawableId = personAvatarUri,
            deviceIconResourceName = deviceIconResourceName,
            deviceName = deviceName,
            assignedId = assignedId,
            assignedName = newAssigneeName.split(" ")[0],
            isAdminDevice = false,
            isAssignedToExistingPerson = isAssignedToExistingPerson,
            isThisDevice = isThisDevice,
            isMiroNexOnboarded = isMiroNexOnboarded,
            canAssignToPerson = canAssignAtHome
        )
    }
}
