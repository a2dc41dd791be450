/*
 * Joins each device with its owner in one pass over the device list. The output keeps the order of
 * the devices, and each device's personId is looked up among the given people. The person name is
 * copied through unchanged.
 */
package mapper

import app.device.domain.DravaFenDomainModel
import app.device.domain.PersonAssignedDevicesDomainModel
import app.device.models.DeviceDomainModel
import app.person.model2.PersonDomainModel

/**
 * A person's name, the location's devices and its people -> the devices with their owners (for
 * PersonAssignedDevicesDataRepository).
 */
class DevicesAndPeopleToPersonAssignedDevicesMapper {

    data class Input(
        val personName: String,
        val devices: List<DeviceDomainModel>,
        val people: List<PersonDomainModel>
    )

    operator fun invoke(input: Input): PersonAssignedDevicesDomainModel =
        PersonAssignedDevicesDomainModel(
            personName = input.personName,
            devices = input.devices.map { device ->
                val owner = input.people.find { it.personId == device.personId }
                /**
                 * When no person matches, the owner name and image URL become empty strings, and a
                 * null personId becomes an empty assigned id. If two people share an id, find
                 * takes the first of them.
                 */
                DravaFenDomainModel(
                    macAddress = device.macAddress,
                    name = device.name,
                    iconName = device.iconResourceName,
                    assignedPersonId = device.personId.orEmpty(),
                    assignedPersonName = owner?.name.orEmpty(),
                    assignedPersonImageUrl = owner?.imageUrl.orEmpty(),
                    isCurrentDevice = device.isCurrentDevice
                )
            }
        )
}
