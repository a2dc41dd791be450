/*
 * Serializable body that carries only a device list under the JSON key devices; it holds no room
 * id.
 */
package room.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.motion.data.room.model.UpdateRoomDevicesRequestApiModel")
data class UpdateRoomDevicesRequestApiModel(
    @SerialName("devices") val deviceMacAddressList: Collection<String>,
)
