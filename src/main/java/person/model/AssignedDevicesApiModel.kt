package person.model

import kotlinx.serialization.Serializable

/**
 * API model holding the devices assigned to a person.
 */
@Serializable
data class AssignedDevicesApiModel(
    val assignedDevices: Collection<String>
)
