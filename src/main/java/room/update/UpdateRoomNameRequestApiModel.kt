/*
 * Serializable request body whose roomName is written under the JSON key "name".
 */
package room.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.motion.data.room.model.UpdateRoomNameRequestApiModel")
data class UpdateRoomNameRequestApiModel(
    @SerialName("name")
    val roomName: String? = null
)
