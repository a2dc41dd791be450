/*
 * Auto-expiry record whose expiresAt is serialized with the LocalDateTime serializer itself.
 */
package app.timeout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * expiresAt has no default, so default Json settings require its key to be present.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.TimeoutAutoExpireDataModel")
data class TimeoutAutoExpireDataModel(
    val id: String,
    @SerialName("enable")
    val enable: Boolean,
    val expiresAt: LocalDateTime?,
)
