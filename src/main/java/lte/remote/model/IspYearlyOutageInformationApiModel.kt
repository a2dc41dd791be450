/*
 * Yearly outage totals decoded from JSON, with per-month entries held as a list of
 * IspMonthlyOutageApiModel.
 */
package lte.remote.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two property names differ from their JSON keys, so SerialName maps each one.
 */
@Serializable
data class IspYearlyOutageInformationApiModel(
    @Contextual
    val outageYear: LocalDateTime,
    val totalOutageEventsPerYear: Int,
    @SerialName("totalOutageTimeInMinutesPerYear")
    val totalOutageTimePerYearInMinutes: Long,
    @SerialName("totalOutageTimeInMinutesPerMonth")
    val outagesPerYear: List<IspMonthlyOutageApiModel>,
)
