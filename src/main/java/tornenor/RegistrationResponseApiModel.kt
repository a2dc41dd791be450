/*
 * Read and written with kotlinx.serialization. The snake_case keys map onto camelCase properties
 * through @SerialName, while key keeps its own name. The class-level serial name replaces the
 * Kotlin class name.
 */
package tornenor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.mironex.registration.RegistrationResponseApiModel")
data class RegistrationResponseApiModel(
    @SerialName("customer_id") val customerId: String,
    @SerialName("device_id") val deviceId: String,
    val key: String,
    @SerialName("key_id") val keyId: String,
    @SerialName("key_type") val keyType: String,
    @SerialName("api_domain") val apiDomain: String
)
