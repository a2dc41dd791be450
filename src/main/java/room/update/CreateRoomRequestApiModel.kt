/*
 * Room-creation request body, serialized with kotlinx.serialization.
 */
package room.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.motion.data.room.model.CreateRoomRequestApiModel")
data class CreateRoomRequestApiModel(
    @SerialName("name") val roomName: String,
    @SerialName("devices") val deviceMacAddressList: Collection<String>,
)
