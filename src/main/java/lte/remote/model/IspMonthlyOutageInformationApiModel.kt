/*
 * Decodes one month's outage summary: an event count, an optional total in minutes read from the
 * key totalOutageTimeInMinutesPerMonth, and nested lists of durations.
 */
package lte.remote.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IspMonthlyOutageInformationApiModel(
  val totalOutageEventsPerMonth: Int,
  @Contextual
  val outageMonth: LocalDateTime,
  @SerialName("totalOutageTimeInMinutesPerMonth")
  val totalOutageTimePerMonthInMinutes: Long?,
  val outagesPerMonth: List<List<IspOutageDurationApiModel>>,
)
