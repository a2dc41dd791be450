/*
 * Defines a kotlinx.serialization request body: content entries, two protection flags, and a
 * nested AppliesToAllDevices object that repeats those flags with work-appropriate and ad-blocking
 * switches.
 */
package app.protection

import com.galdenix.wifi.data.torrenix.model.ContentApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.torrenix.data.datasource.remote.model.UpdateLocationTorreNixSettingsRequestApiModel")
data class UpdateLocationTorreNixSettingsRequestApiModel(
    val content: Collection<ContentApiModel>,
    @SerialName("secureAndProtect") val isLanreRiaEnabled: Boolean,
    @SerialName("iotProtect") val isAdvancedIotProtectionEnabled: Boolean,
    val appliesToAllDevices: AppliesToAllDevices,
) {
    /**
     * The nested flags reuse the keys secureAndProtect and iotProtect, but sit inside the
     * appliesToAllDevices object, so they don't collide with the outer ones.
     */
    @Serializable
    @SerialName("com.galdenix.torrenix.data.datasource.remote.model.UpdateLocationTorreNixSettingsRequestApiModel.AppliesToAllDevices")
    data class AppliesToAllDevices(
        val workAppropriate: Boolean,
        @SerialName("adBlocking") val isAdBlockingEnabled: Boolean,
        @SerialName("secureAndProtect") val isLanreRiaEnabled: Boolean,
        @SerialName("iotProtect") val isAdvancedIotProtectionEnabled: Boolean,
    )
}
