/*
 * Defines the ad-blocking row of the data statistics list by passing a fixed title, icon and four
 * colors to DataStatisticsEntry alongside the supplied statistic.
 */
package dataStatistics.ui

import com.plumewifi.plume.R
import statistics.DataStatisticsEntry
import statistics.StatisticValue

data class AdBlockingEventsFilterUiModel(
    override val dataStatisticsValue: StatisticValue,
) : DataStatisticsEntry(
    R.string.data_statistics_list_view_ad_blocking,
    R.color.cold_tint001,
    R.drawable.ic_hand,
    R.color.cold_shade003_50,
    R.color.cold_shade003,
    R.color.cold_tint004,
    dataStatisticsValue,
    false,
)
