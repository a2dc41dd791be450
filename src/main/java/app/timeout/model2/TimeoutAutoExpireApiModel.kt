/*
 * Serializable auto-expiry entry with an id, an enable flag and an optional expiry time.
 */
package app.timeout.model2

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Only expiresAt may be missing on decode, and Contextual makes its serializer come from the
 * SerializersModule.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.TimeoutAutoExpireApiModel")
data class TimeoutAutoExpireApiModel(
    val id: String,

    @SerialName("enable")
    val enable: Boolean,
    @Contextual
    val expiresAt: LocalDateTime? = null,
)
