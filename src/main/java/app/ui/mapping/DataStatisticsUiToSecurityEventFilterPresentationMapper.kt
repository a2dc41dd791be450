package app.ui.mapping

import app.common.mapper2.UiMapper
import com.galdenix.torrenix.presentation.torrenix.model.SecurityEventFilterTypePresentationModel
import dataStatistics.ui.AdBlockingEventsFilterUiModel
import dataStatistics.ui.AdvancedIotProtectionEventsFilterUiModel
import dataStatistics.ui.ContentAccessEventsFilterUiModel
import dataStatistics.ui.LanreRiaEventsFilterUiModel
import statistics.DataStatisticsEntry

/**
 * The security event filter of a statistics list entry; the all-events entry filters nothing.
 */
class DataStatisticsUiToSecurityEventFilterPresentationMapper :
    UiMapper<DataStatisticsEntry, SecurityEventFilterTypePresentationModel>() {

    public override fun mapInput(input: DataStatisticsEntry): SecurityEventFilterTypePresentationModel = when (input) {
        is AdBlockingEventsFilterUiModel -> SecurityEventFilterTypePresentationModel.AD_BLOCKING
        is LanreRiaEventsFilterUiModel -> SecurityEventFilterTypePresentationModel.ONLINE_PROTECTION
        is ContentAccessEventsFilterUiModel -> SecurityEventFilterTypePresentationModel.CONTENT_ACCESS
        is AdvancedIotProtectionEventsFilterUiModel -> SecurityEventFilterTypePresentationModel.ANOMALY_DETECTION
        else -> SecurityEventFilterTypePresentationModel.NONE
    }
}
