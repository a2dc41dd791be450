/*
 * Builds the card list for the priority details screen from fresh domain data, keeping the
 * collapsed state from the previous list. If there are at-home devices, an at-home card comes
 * first, followed by one card per person. Every device is converted by the injected
 * NetworkDeviceMapper through mapDevices.
 */
package mapper2

import app.activation.MidaNoDeviceDomainModel as DeviceDomain
import app.activation.NetworkTrafficPriorityDetailsDomainModel as MidaNoDomain
import app.activation.PriorityDomainModel as PriorityDomain
import app.mapping4.PresentationMapper
import app.mode.MidaNoCardState

class MidaNoDevicesMapper(
    val midaNoDevicePresentationMapper: NetworkDeviceMapper
) : PresentationMapper<MidaNoDevicesMapper.MapperInput, Collection<MidaNoCardState>>() {

    data class MapperInput(
        val newPriorityDetails: MidaNoDomain,
        val oldPeopleAndDevices: Collection<MidaNoCardState>
    )

    override fun map(input: MapperInput): Collection<MidaNoCardState> {
        val (newPriorityDetails, oldPeopleAndDevices) = input
        return newPriorityDetails.atHomeDevices.let { devices ->
            buildList {
                // The at-home card only checks the first old card for its collapsed flag. It
                // starts collapsed if the old list is empty or begins with a person card.
                if (devices.isNotEmpty()) add(
                    MidaNoCardState.AtHome(
                        isCollapsed = (oldPeopleAndDevices.firstOrNull() as? MidaNoCardState.AtHome)?.isCollapsed ?: true,
                        devices = mapDevices(devices, resetPriority = false)
                    )
                )
                // Person cards are matched to old cards by id. A card with any prioritized device
                // is always expanded. Otherwise a person with no old card starts collapsed.
                addAll(newPriorityDetails.persons.map { person ->
                    val prevCardState = oldPeopleAndDevices.firstOrNull { it.id == person.id }
                    // Always show devices as expanded if any are prioritized
                    val isCollapsed = !person.devices.any { it.priority.isEnabled } && prevCardState?.isCollapsed ?: true
                    // A missing name becomes an empty string and a missing expiry becomes 0. If
                    // the person is prioritized, each of their devices gets a fresh
                    // PriorityDomain() in place of its own priority.
                    MidaNoCardState.Person(
                        id = person.id,
                        firstName = person.firstName ?: "",
                        lastName = person.lastName ?: "",
                        imageId = person.imageId,
                        imageUrl = person.imageUrl,
                        expireAt = person.priority.expiresAt ?: 0,
                        devices = mapDevices(person.devices, resetPriority = person.priority.isEnabled),
                        isPrioritizing = false,
                        isPrioritized = person.priority.isEnabled,
                        isCollapsed = isCollapsed
                    )
                })
            }
        }
    }

    /**
     * Copies each device with all its fields except priority, which is chosen by resetPriority,
     * then presents it. For example, resetPriority = true gives every device PriorityDomain().
     */
    fun mapDevices(devices: Collection<DeviceDomain>, resetPriority: Boolean) = devices.map { device ->
        val priority = if (resetPriority) PriorityDomain() else device.priority
        midaNoDevicePresentationMapper.toPresentation(
            DeviceDomain(
                macAddress = device.macAddress,
                hostName = device.hostName,
                name = device.name,
                iconResourceName = device.iconResourceName,
                lastConnectedLocationName = device.lastConnectedLocationName,
                priority = priority,
                personId = device.personId
            )
        )
    }
}
