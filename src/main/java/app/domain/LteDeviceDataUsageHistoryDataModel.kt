/*
 * Holds device LTE usage over a millisecond time window, with the devices involved and the
 * location's time zone id.
 */
package app.domain

import app.device.models.DeviceDomainModel

data class LteDeviceDataUsageHistoryDataModel(
    val startTimeInMilliseconds: Long,
    val endTimeInMilliseconds: Long,
    val deviceUsages: Collection<LteDataUsageDataModel>,
    val devices: Collection<DeviceDomainModel>,
    val locationTimeZoneId: String
)
