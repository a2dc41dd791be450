package lte.remote.model

import app.time.LocalDateTimeValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key "totalOutageTimeInMinutesPerMonth" fills outagesPerYear; outageYear and
 * totalOutageEventsPerYear use their property names as keys.
 */
@Serializable
internal data class IspYearlyOutageInformationApiModel(
    @Contextual
    val outageYear: LocalDateTimeValue,
    val totalOutageEventsPerYear: Int,
    @SerialName("totalOutageTimeInMinutesPerYear")
    val totalOutageTimePerYearInMinutes: Long,
    @SerialName("totalOutageTimeInMinutesPerMonth")
    val outagesPerYear: List<LteTimeEvent>,
)
