/*
 * Turns an owner into an Assignee, either a household for a location or a person with id, name and
 * image. Both are flagged assigned only when the device id appears among the devices' MAC
 * addresses.
 */
package devicemapping2

import app.devicedetails.Assignee
import app.mapping4.PresentationMapper
import person.domain.OwnerLocation

class AssignPersonMapper : PresentationMapper<AssignPersonInput, Assignee>() {
    override fun map(input: AssignPersonInput): Assignee = when (val owner = input.deviceOwner) {
        is OwnerLocation.Location -> Assignee.Household(
            isAssigned = deviceMatchesDeviceOwner(input)
        )

        is OwnerLocation.PersonDetails -> Assignee.Person(
            personId = owner.id,
            personName = owner.name,
            personImageUrl = owner.imageUrl,
            isAssigned = deviceMatchesDeviceOwner(input)
        )
    }

    /**
     * Matches deviceId against MAC addresses, not other ids; an empty collection always gives
     * false.
     */
    private fun deviceMatchesDeviceOwner(input: AssignPersonInput): Boolean =
        input.devices.toList().map { it.macAddress }.contains(input.deviceId)
}
