package network.domain

/** The LTE use of a year, month by month, with its total and the location's time zone. */
data class LastYearlyUsageResult(
    val startTimeInMilliseconds: Long,
    val monthlyUsages: Collection<LteMonthlyUsageDomainModel>,
    val endTimeInMilliseconds: Long,
    val usageYear: Int,
    val totalUsageInMilliseconds: Long,
    val locationTimeZoneId: String
)
