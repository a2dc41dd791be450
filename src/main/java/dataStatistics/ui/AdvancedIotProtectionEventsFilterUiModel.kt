/*
 * Builds the advanced IoT protection entry of the data statistics list. It passes a fixed title
 * string, a fixed icon and four freeze color resources to DataStatisticsEntry, along with the
 * given value.
 */
package dataStatistics.ui

import com.plumewifi.plume.R
import statistics.DataStatisticsEntry
import statistics.StatisticValue

data class AdvancedIotProtectionEventsFilterUiModel(
    override val dataStatisticsValue: StatisticValue,
) : DataStatisticsEntry(
    R.string.data_statistics_list_view_advanced_iot_protection,
    R.color.freeze_tint001,
    R.drawable.ic_blocking_advanced_iot_protection,
    R.color.freeze_shade001_50,
    R.color.freeze_shade001,
    R.color.freeze_tint002,
    dataStatisticsValue,
    false,
)
