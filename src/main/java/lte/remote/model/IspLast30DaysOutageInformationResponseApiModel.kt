/*
 * Decodes outage history for a date range, where the monthly data list may be null.
 */
package lte.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class IspLast30DaysOutageInformationResponseApiModel(
  val data: List<IspMonthlyOutageInformationApiModel>?,
  val statsDateRange: IspOutageInformationDateRangeApiModel,
)
