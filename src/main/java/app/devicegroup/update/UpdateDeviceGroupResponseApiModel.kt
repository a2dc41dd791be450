/*
 * Device group update response for kotlinx.serialization, where the JSON key groupId maps to id.
 */
package app.devicegroup.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateDeviceGroupResponseApiModel(
    @SerialName("groupId")
    val id: String,
    val name: String,
    val networkId: String,
    val devices: List<String>
)
