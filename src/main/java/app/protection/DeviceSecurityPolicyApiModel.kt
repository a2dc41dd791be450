/*
 * Serializable pairing of a device's MAC address, written under the JSON key "mac", with its
 * SecurityPolicy.
 */
package app.protection

import com.galdenix.wifi.data.torrenix.model.SecurityPolicy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceSecurityPolicyApiModel(
    @SerialName("mac") val macAddress: String,
    val securityPolicy: SecurityPolicy,
)
