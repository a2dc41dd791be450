/*
 * Converts the domain device-or-person model into presentation info and keeps the case it is. The
 * empty model becomes UnknownDevice, and a device keeps its MAC address, name, and its person's id
 * and name. A person model becomes either a Person entry with its profile image URL or
 * EmptyPerson.
 */
package app.torrenix.mapper

import app.dorreren.DevicePersonModel
import app.meldevex.DevicePersonInfo
import app.mapping4.PresentationMapper

class SecurityEventTypeMapper : PresentationMapper<DevicePersonModel, DevicePersonInfo>() {

    override fun map(input: DevicePersonModel): DevicePersonInfo {
        return when (input) {
            DevicePersonModel.EmptyDevicePersonModel -> {
                DevicePersonInfo.UnknownDevice
            }
            is DevicePersonModel.Device -> {
                DevicePersonInfo.Device(
                    macAddress = input.macAddress,
                    deviceName = input.deviceName,
                    personId = input.personId,
                    personName = input.personName
                )
            }
            is DevicePersonModel.PersonModel -> {
                // This nested when is the value of the outer branch and has no else branch, so it
                // must cover every person subtype.
                when (input) {
                    is DevicePersonModel.PersonModel.Person -> {
                        DevicePersonInfo.PersonEntry.Person(
                            personId = input.personId,
                            personName = input.personName,
                            profileImageUrl = input.profileImageUrl
                        )
                    }
                    DevicePersonModel.PersonModel.UnknownPersonModel -> {
                        DevicePersonInfo.PersonEntry.EmptyPerson
                    }
                }
            }
        }
    }
}
