/*
 * Carries a group's name and device ids in serialized form, with no network or group id.
 */
package app.devicegroup.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.devicegroup.remote.model.DeviceGroupDataRequestApiModel")
data class DeviceGroupDataRequestApiModel(
    val name: String,
    val devices: Collection<String>
)
