/*
 * Counts one event type per domain or IP, nested in daily and hourly stats.
 */
package securityevents2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys are tldOrIp and mac, and an absent mac decodes as null.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventStatsDetailsApiModel")
data class TorreNixEventStatsDetailsApiModel(
    @SerialName("tldOrIp") val url: String,
    val type: String,
    val count: Int,
    @SerialName("mac") val macAddress: String? = null,
)
