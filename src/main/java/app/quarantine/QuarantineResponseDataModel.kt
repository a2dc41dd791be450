/*
 * Holds a host's quarantine response for kotlinx.serialization. The lifetime and creation time may
 * be null, while hostname and the enable flag are required.
 */
package app.quarantine

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
@SerialName("com.galdenix.common.data.quarantine.model.QuarantineResponseDataModel")
data class QuarantineResponseDataModel(
    val hostname: String,
    val timeTillLiveMilliseconds: Long?,
    val createdAt: LocalDateTime?,
    val enableQuarantine: Boolean
)
