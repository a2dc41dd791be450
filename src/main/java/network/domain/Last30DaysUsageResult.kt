package network.domain

/** The LTE use of a 30-day period, day by day, with its total and the location's time zone. */
data class Last30DaysUsageResult(
    val dailyUsages: Collection<LteDailyUsageDomainModel>,
    val startTimeInMilliseconds: Long,
    val endTimeInMilliseconds: Long,
    val totalUsageInMilliseconds: Long,
    val locationTimeZoneId: String
)
