/*
 * Models usage summaries as a sealed type with two shapes. One holds daily usages between a start
 * and an end time. The other holds monthly usages for a year.
 */
package app.domain

sealed class Last30DaysUsageModel {
    /**
     * Both shapes expose these totals, so callers can read them without checking which summary
     * they hold.
     */
    abstract val totalUsageEvents: Int
    abstract val totalUsageTimeInMilliseconds: Long

    data class Last30DaysUsageSummary(
        val startDateInMilliseconds: Long,
        val endDateInMilliseconds: Long,
        override val totalUsageEvents: Int,
        override val totalUsageTimeInMilliseconds: Long,
        val dailyUsages: Collection<LteDailyUsageDataModel>
    ) : Last30DaysUsageModel()

    data class YearlyUsageSummary(
        val startDateInMilliseconds: Long,
        val endDateInMilliseconds: Long,
        override val totalUsageEvents: Int,
        override val totalUsageTimeInMilliseconds: Long,
        val usageYearInMilliseconds: Long,
        val monthlyUsages: Collection<LteMonthlyUsageDataModel>
    ) : Last30DaysUsageModel()
}
