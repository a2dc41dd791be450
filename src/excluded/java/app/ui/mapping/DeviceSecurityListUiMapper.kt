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
     * The entries come in a fixed order, with the all-events total first; list positions rely on
     * this order, so new filters must be added with care.
     */
    override fun mapInput(input: SecurityEventTypeCountPresentationModel): List<DataStatisticsEntry> = listOf(
        AllSecurityEventsFilterUiModel(count = StatisticValue.FACTORY.ofCount(input.totalCount)),
        AdBlockingEventsFilterUiModel(count = StatisticValue.FACTORY.ofCount(input.adBlockingCount)),
        LanreRiaEventsFilterUiModel(count = StatisticValue.FACTORY.ofCount(input.lanreRiaCount)),
        ContentAccessEventsFilterUiModel(count = StatisticValue.FACTORY.ofCount(input.contentAccessCount)),
        AdvancedIotProtectionEventsFilterUiModel(count = StatisticValue.FACTORY.ofCount(input.anomalyDetectionCount))
    )
}
