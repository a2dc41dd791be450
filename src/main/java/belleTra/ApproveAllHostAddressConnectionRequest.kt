/*
 * Serializable request naming a device by MAC address with an optional expiry; LocalDateTime needs
 * a contextual serializer registered.
 */
package belleTra

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.ApproveAllHostAddressConnectionRequestApiModel")
data class ApproveAllHostAddressConnectionRequest(
    val deviceMac: String,
    val expiresAt: @Contextual LocalDateTime? = null
)
