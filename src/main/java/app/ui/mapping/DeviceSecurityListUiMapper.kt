/*
 * Turns per-category security event counts into a fixed list of five filter entries, each wrapping
 * its count through StatisticValue.ofCount.
 */
package app.ui.mapping

import app.common.mapper2.UiMapper
import app.meldevex.SecurityEventTypeCountPresentationModel
import dataStatistics.ui.AdBlockingEventsFilterUiModel
import dataStatistics.ui.AdvancedIotProtectionEventsFilterUiModel
import dataStatistics.ui.AllSecurityEventsFilterUiModel
import dataStatistics.ui.ContentAccessEventsFilterUiModel
import dataStatistics.ui.LanreRiaEventsFilterUiModel
import statistics.DataStatisticsEntry
import statistics.StatisticValue

class DeviceSecurityListUiMapper : UiMapper<SecurityEventTypeCountPresentationModel, List<DataStatisticsEntry>>() {
    /**
     * The order is fixed: the all-events total comes first, then ad blocking, lanreRia and content
     * access, then advanced IoT protection. That last entry takes anomalyDetectionCount, so the
     * filter name and the count name differ.
     */
    override fun mapInput(input: SecurityEventTypeCountPresentationModel): List<DataStatisticsEntry> = listOf(
        AllSecurityEventsFilterUiModel(dataStatisticsValue = StatisticValue.ofCount(input.totalCount)),
        AdBlockingEventsFilterUiModel(dataStatisticsValue = StatisticValue.ofCount(input.adBlockingCount)),
        LanreRiaEventsFilterUiModel(dataStatisticsValue = StatisticValue.ofCount(input.lanreRiaCount)),
        ContentAccessEventsFilterUiModel(dataStatisticsValue = StatisticValue.ofCount(input.contentAccessCount)),
        AdvancedIotProtectionEventsFilterUiModel(dataStatisticsValue = StatisticValue.ofCount(input.anomalyDetectionCount))
    )
}
