/*
 * Decodes an API payload that pairs a dashboard speed result with network statistics for three
 * periods.
 */
package lte.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import networkspeed2.NetworkSpeedResultsApiInput

/**
 * The JSON keys day, week and month fill the renamed statistics properties, and all four fields
 * must be present.
 */
@Serializable
data class IspInformationApiModel(
  val dashboard: NetworkSpeedResultsApiInput,
  @SerialName("day")
  val todayNetworkStatistics: SolmeLioStatisticsApiModel,
  @SerialName("week")
  val lastWeekNetworkStatistics: SolmeLioStatisticsApiModel,
  @SerialName("month")
  val lastMonthNetworkStatistics: SolmeLioStatisticsApiModel
)
