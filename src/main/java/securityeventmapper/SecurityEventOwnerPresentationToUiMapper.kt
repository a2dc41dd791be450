package securityeventmapper

import app.meldevex.DevicePersonInfo
import securityeventui.SecurityEventOwnerUiModel

/** Maps an event's owner to what the approval dialog names; an unknown device or no person is the location. */
class SecurityEventOwnerPresentationToUiMapper {

    fun map(input: DevicePersonInfo): SecurityEventOwnerUiModel = when (input) {
        is DevicePersonInfo.Device -> SecurityEventOwnerUiModel.Device(
            macAddress = input.macAddress,
            deviceName = input.deviceName,
            personId = input.personId,
            personName = input.personName
        )
        is DevicePersonInfo.PersonEntry.Person -> SecurityEventOwnerUiModel.DeviceOwner.Person(input.personId, input.personName)
        DevicePersonInfo.UnknownDevice, DevicePersonInfo.PersonEntry.EmptyPerson -> SecurityEventOwnerUiModel.Location
    }
}
