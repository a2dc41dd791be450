/*
 * Groups devices by owner. The result has an optional location entry that holds every device with
 * no person id, followed by one entry per person that holds the devices carrying that person's id.
 * The location entry exists only when location inclusion is Included, and every entry carries the
 * same AI security flag. A device whose person id matches no listed person appears in no entry.
 */
package person.mapper

import app.device.models.DeviceDomainModel
import app.person.model.InternetAccessInclusion
import app.person.model2.PersonDomainModel
import app.domain.list.ListDomainMapper
import person.domain.DeviceOwnerWithDevices
import person.domain.OwnerLocation
import person.domain.Outcome

class DravaFenAssignmentMapper : ListDomainMapper() {

    data class MapperInput(
        val devices: List<DeviceDomainModel>,
        val people: List<PersonDomainModel>,
        val locationDeviceOwnerInclusionState: InternetAccessInclusion,
        val isAiSecurityEnabled: Boolean
    )

    override fun mapToDomain(input: Any): List<DeviceOwnerWithDevices> {
        input as MapperInput

        val locationDeviceOwnerInclusionState = input.locationDeviceOwnerInclusionState
        val locationDeviceOwnerWithDevices: List<DeviceOwnerWithDevices> = when (locationDeviceOwnerInclusionState) {
            // Excluded yields no location entry, so unassigned devices are then left out of the
            // result entirely.
            InternetAccessInclusion.Excluded -> emptyList()
            is InternetAccessInclusion.Included -> {
                val devices = input.devices
                val unassignedDevices = devices.filter { it.personId == null }
                listOf(
                    DeviceOwnerWithDevices(
                        deviceOwner = OwnerLocation.Location(
                            internetAccessState = locationDeviceOwnerInclusionState.internetAccessState
                        ),
                        devices = unassignedDevices,
                        isAiSecurityEnabled = input.isAiSecurityEnabled
                    )
                )
            }
        }
        val people = input.people
        val devices = input.devices
        /**
         * Each person scans the full device list, so the work grows with people times devices. A
         * device lands under more than one person only if person ids repeat.
         */
        val peopleWithDevices = people.map { person ->
            val personDevices = devices.filter { it.personId == person.personId }
            // The person is marked Wi-Fi-access-only exactly when accessType is Outcome.Cancelled.
            DeviceOwnerWithDevices(
                deviceOwner = OwnerLocation.PersonDetails(
                    id = person.personId,
                    name = person.name,
                    imageUrl = person.imageUrl,
                    profileId = person.profile,
                    changeTimestampForAtHome = 0L, // the person model carries no at-home change time
                    lastConnectedTimestamp = person.connectionStateChangeTimestamp,
                    isConnectedNow = person.isConnectedNow,
                    primaryDeviceMacAddress = person.primaryDeviceMacAddress,
                    accountStatus = person.accountStatus,
                    internetAccessState = person.internetAccessState,
                    isSetToWifiAccessOnly = person.accessType is Outcome.Cancelled
                ),
                devices = personDevices,
                isAiSecurityEnabled = input.isAiSecurityEnabled
            )
        }
        /**
         * The location entry, when present, comes first, followed by the people in their input
         * order.
         */
        return locationDeviceOwnerWithDevices + peopleWithDevices
    }
}
