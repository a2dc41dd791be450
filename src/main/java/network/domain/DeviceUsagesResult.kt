package network.domain

/** The share of the LTE data that each device used in a period. */
data class DeviceUsagesResult(
    val startTimeInMilliseconds: Long,
    val endTimeInMilliseconds: Long,
    val deviceUsages: Collection<LteDeviceUsageDomainModel>,
    val locationTimeZoneId: String
)
