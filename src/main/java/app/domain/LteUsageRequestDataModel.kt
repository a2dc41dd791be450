/*
 * Requests LTE usage between two millisecond timestamps, together with a period request model.
 */
package app.domain

data class LteUsageRequestDataModel(
    val startTimeInMilliseconds: Long,
    val endTimeInMilliseconds: Long,
    val period: NetworkSpeedHistoryRequestModel
)
