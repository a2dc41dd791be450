/*
 * Describes a Wi-Fi password update as a kotlinx.serialization type whose serial name is fixed to
 * a string rather than taken from this package.
 */
package wifi.brabetec.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.wifinetwork.model.WifiPasswordUpdateRequestApiModel")
data class WifiPasswordUpdateRequestApiModel(
    val keyId: Int,
    val zoneId: String,
    val encryptionKey: String,
    val enable: Boolean,
    val format: String,
    @Contextual
    var expiresAt: String? = null,
    var content: String? = null
)
