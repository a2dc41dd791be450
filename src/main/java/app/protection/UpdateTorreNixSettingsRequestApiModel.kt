/*
 * Defines a kotlinx.serialization request body holding content entries and two protection flags,
 * with no appliesToAllDevices object.
 */
package app.protection

import com.galdenix.wifi.data.torrenix.model.ContentApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The properties isLanreRiaEnabled and isAdvancedIotProtectionEnabled are encoded under the JSON
 * keys secureAndProtect and iotProtect.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.datasource.remote.model.UpdateTorreNixSettingsRequestApiModel")
data class UpdateTorreNixSettingsRequestApiModel(
    val content: Collection<ContentApiModel>,
    @SerialName("secureAndProtect") val isLanreRiaEnabled: Boolean,
    @SerialName("iotProtect") val isAdvancedIotProtectionEnabled: Boolean,
)
