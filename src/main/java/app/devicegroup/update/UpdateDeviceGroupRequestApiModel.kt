/*
 * Serializable group-update request in which the network and group ids are plain strings, sent
 * with the new name and device MAC addresses.
 */
package app.devicegroup.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.devicegroup.remote.model.UpdateDeviceGroupRequestApiModel")
data class UpdateDeviceGroupRequestApiModel(
    val name: String,
    val deviceMacAddresses: Collection<String>,
    val networkId: String,
    val groupId: String
)
