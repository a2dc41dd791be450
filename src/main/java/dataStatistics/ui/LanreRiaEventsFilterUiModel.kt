/*
 * Builds the online-protection entry of the data statistics list with a shield icon, sore-palette
 * colors and a fixed title around the supplied statistic.
 */
package dataStatistics.ui

import com.plumewifi.plume.R
import statistics.DataStatisticsEntry
import statistics.StatisticValue

data class LanreRiaEventsFilterUiModel(
    override val dataStatisticsValue: StatisticValue,
) : DataStatisticsEntry(
    R.string.data_statistics_list_view_online_protection,
    R.color.sore_tint001,
    R.drawable.ic_shield,
    R.color.sore_shade002_50,
    R.color.sore_shade002,
    R.color.sore_tint002,
    dataStatisticsValue,
    false,
)
