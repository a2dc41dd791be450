/*
 * Wire shape of a remote access protection policy, read and written with kotlinx.serialization: a
 * requested mode, an optional realized mode and a list of device configurations.
 */
package app.security.model2

import app.security.remote.RemoteAccessDeviceApiModel
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeRealizedTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeTypeApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * modeRealized defaults to null, so input without that key still decodes, while mode and
 * deviceConfig have no default and must be present; the list uses the key deviceConfig.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.model.RemoteAccessProtectionSecurityPolicyApiModel")
data class RemoteAccessProtectionSecurityPolicyApiModel(
    val mode: RemoteAccessProtectionModeTypeApiModel,
    val modeRealized: RemoteAccessProtectionModeRealizedTypeApiModel? = null,
    @SerialName("deviceConfig")
    val deviceConfigList: List<RemoteAccessDeviceApiModel>,
)
