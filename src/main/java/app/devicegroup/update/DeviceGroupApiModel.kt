/*
 * Describes a device group in serialized form; the serialized keys groupId and standalone map to
 * id and isSingleDeviceGroup, and other fields keep their own names.
 */
package app.devicegroup.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.devicegroup.remote.model.DeviceGroupApiModel")
data class DeviceGroupApiModel(
    @SerialName("groupId")
    val id: String,
    val name: String,
    val networkId: String,
    @SerialName("standalone")
    val isSingleDeviceGroup: Boolean,
    val devices: List<String>,
    val groupShares: Collection<String>
)
