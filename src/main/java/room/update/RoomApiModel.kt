/*
 * Serializable room as read from or written to JSON; only roomName is renamed, to the key name.
 */
package room.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.motion.data.room.model.RoomApiModel")
data class RoomApiModel(
    val id: String,
    @SerialName("name") val roomName: String,
    val createdAt: String,
    val locationId: String,
    val devices: List<String>,
    val nodes: List<String>,
)
