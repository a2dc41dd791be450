/*
 * Wraps the yearly outage entries together with the date range that these statistics cover.
 */
package o01

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.sollerel.remote.model.SolleRelYearlyStatisticsApiModel")
internal data class SolleRelYearlyStatisticsApiModel(
    val data: Collection<SolleRelYearlyEventsApiModel>,
    val statsDataRange: SolleRelDateRangeApiModel
)
