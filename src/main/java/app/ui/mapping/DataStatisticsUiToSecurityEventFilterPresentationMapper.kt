/*
 * Turns the data statistics screen's selected filter entry into the presentation layer's security
 * event filter type. It checks the entry's runtime type against five filter classes in turn and
 * falls back to NONE.
 */
package app.ui.mapping

import app.common.mapper2.UiMapper
import com.galdenix.torrenix.presentation.torrenix.model.SecurityEventFilterTypePresentationModel
import dataStatistics.ui.AdBlockingEventsFilterUiModel
import dataStatistics.ui.AdvancedIotProtectionEventsFilterUiModel
import dataStatistics.ui.AllSecurityEventsFilterUiModel
import dataStatistics.ui.ContentAccessEventsFilterUiModel
import dataStatistics.ui.LanreRiaEventsFilterUiModel
import statistics.DataStatisticsEntry

class DataStatisticsUiToSecurityEventFilterPresentationMapper :
    UiMapper<DataStatisticsEntry, SecurityEventFilterTypePresentationModel>() {

    /**
     * The result starts as NONE and is set once, by the first matching branch. An entry that is
     * none of the five checked types therefore maps the same as the all-events filter.
     */
    public override fun mapInput(input: DataStatisticsEntry): SecurityEventFilterTypePresentationModel {
        var securityEventFilterTypePresentationModel =
            SecurityEventFilterTypePresentationModel.NONE

        // This branch only reassigns the default value, but it ends the chain for that type.
        if (input is AllSecurityEventsFilterUiModel) {
            securityEventFilterTypePresentationModel =
            SecurityEventFilterTypePresentationModel.NONE
        } else if (input is AdBlockingEventsFilterUiModel) {
            securityEventFilterTypePresentationModel =
            SecurityEventFilterTypePresentationModel.AD_BLOCKING
        } else if (input is LanreRiaEventsFilterUiModel) {
            // LanreRia entries map to ONLINE_PROTECTION, not to a value of their own name.
            securityEventFilterTypePresentationModel =
            SecurityEventFilterTypePresentationModel.ONLINE_PROTECTION
        } else if (input is ContentAccessEventsFilterUiModel) {
            securityEventFilterTypePresentationModel =
            SecurityEventFilterTypePresentationModel.CONTENT_ACCESS
        } else if (input is AdvancedIotProtectionEventsFilterUiModel) {
            // Advanced IoT protection entries map to ANOMALY_DETECTION.
            securityEventFilterTypePresentationModel =
            SecurityEventFilterTypePresentationModel.ANOMALY_DETECTION
        }
        return securityEventFilterTypePresentationModel
    }
}
