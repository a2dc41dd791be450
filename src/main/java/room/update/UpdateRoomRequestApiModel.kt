/*
 * Serializable request body carrying the room name under "name" and device strings under
 * "devices".
 */
package room.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.motion.data.room.model.UpdateRoomRequestApiModel")
data class UpdateRoomRequestApiModel(
    @SerialName("name")
    val roomName: String,
    @SerialName("devices")
    val devices: Collection<String>
)
