/*
 * Wraps per-hour security event statistics in one serializable payload.
 */
package securityevents2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * hourlyStats has no default, so decoding fails without it.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.datasource.remote.model.securityevents.HourlyEventsStatsApiModel")
data class HourlyEventsStatsApiModel(
    val hourlyStats: Collection<HourlySecurityEventsStatsApiModel>,
)
