/*
 * Builds the content-access entry of the data statistics list from fixed good-palette colors, an
 * icon and a title, along with the supplied statistic value.
 */
package dataStatistics.ui

import com.plumewifi.plume.R
import statistics.DataStatisticsEntry
import statistics.StatisticValue

data class ContentAccessEventsFilterUiModel(
    override val dataStatisticsValue: StatisticValue,
) : DataStatisticsEntry(
    R.string.data_statistics_list_view_content_access,
    R.color.good_tint001,
    R.drawable.ic_blocked_content_access,
    R.color.good_shade003_50,
    R.color.good_shade003,
    R.color.good_tint003,
    dataStatisticsValue,
    false,
)
