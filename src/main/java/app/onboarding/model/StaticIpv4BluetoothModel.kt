/*
 * Serializable static IPv4 settings: the address fields are required strings, and an absent
 * secondary DNS decodes as null.
 */
package app.onboarding.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.onboarding.data.model.StaticIpv4BluetoothModel")
data class StaticIpv4BluetoothModel(
    val enabled: Boolean,
    val ip: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String? = null,
)
