/*
 * Builds the all-security-events entry from fixed resources plus the supplied statistic value.
 */
package dataStatistics.ui

import com.plumewifi.plume.R
import statistics.DataStatisticsEntry
import statistics.StatisticValue

/**
 * Passes true as the final entry argument, where the other filter entries pass false.
 */
data class AllSecurityEventsFilterUiModel(
    override val dataStatisticsValue: StatisticValue,
) : DataStatisticsEntry(
    R.string.data_statistics_list_view_all_security_events,
    R.color.still_50,
    R.drawable.ic_blocking_view_all,
    R.color.primaryDesaturated_50,
    R.color.still_800,
    R.color.still_200,
    dataStatisticsValue,
    true,
)
