/*
 * Holds one decoded month of outage statistics: event count, minute totals, an ongoing-outage
 * duration that may be null, and outage durations grouped in nested collections.
 */
package o01

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * The explicit serial name keeps encoded data independent of this package path.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.sollerel.remote.model.SolleRelMonthlyEventsApiModel")
data class SolleRelMonthlyEventsApiModel(
    @Contextual val outageMonth: LocalDateTime,
    val totalOutageEventsPerMonth: Int,
    val totalOutageTimeInMinutesPerMonth: Int,
    val ongoingOutageTimeInMinutes: Long?,
    val outagesPerMonth: Collection<Collection<SolleRelDurationApiModel>>
)
