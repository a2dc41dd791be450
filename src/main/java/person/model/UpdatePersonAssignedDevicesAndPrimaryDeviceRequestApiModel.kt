package person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for updating a person's primary device and assigned devices.
 */
@Serializable
data class UpdatePersonAssignedDevicesAndPrimaryDeviceRequestApiModel(
    // Id of the person.
    val id: String,
    // MAC address of the targeted primary device
    @SerialName("primaryDevice")
    var primaryDeviceMacAddress: String? = null,
    // MAC addresses of the targeted assigned devices.
    @SerialName("assignedDevices")
    val assignedDeviceMacAddresses: List<String>? = null
)
