/*
 * Holds a deserialized yearly ISP outage response: a list of outage entries, which may be null,
 * and the statistics date range.
 */
package lte.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.lte.remote.model.IspYearlyOutageInformationResponseApiModel")
data class IspYearlyOutageInformationResponseApiModel(
    val data: List<IspYearlyOutageInformationApiModel>?,
    val statsDateRange: IspOutageInformationDateRangeApiModel
)
