/*
 * Serializable freeze-state response with the request's optional fields plus a required freeze
 * flag.
 */
package freeze.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * isAllDevicesFrozen has no default, so decoding fails if the "enable" key is missing; expiresAt
 * needs a contextual serializer.
 */
@Serializable
@SerialName("com.galdenix.common.data.freeze.datasource.remote.model.FreezeStateResponseApiModel")
data class FreezeStateResponseApiModel(
    @Contextual val expiresAt: LocalDateTime? = null,
    @SerialName("enable") val isAllDevicesFrozen: Boolean,
    val includedDeviceMacs: List<String>? = null,
    val includedPersonIds: List<String>? = null
)
