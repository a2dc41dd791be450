package person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for updating the primary device designation of a person.
 */
@Serializable
data class UpdatePrimaryDeviceRequestApiModel(
    @SerialName("id")
    val personId: String,
    @SerialName("primaryDevice")
    val primaryDeviceMacAddress: String
)
