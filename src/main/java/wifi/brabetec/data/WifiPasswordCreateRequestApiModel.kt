/*
 * Serializable request to create a Wi-Fi password, where expiresAt and content are mutable and
 * default to null.
 */
package wifi.brabetec.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class WifiPasswordCreateRequestApiModel(
    val brabeTecId: String,
    val encryptionKey: String,
    val enable: Boolean,
    val format: String,
    @Contextual var expiresAt: String? = null,
    var content: String? = null,
)
