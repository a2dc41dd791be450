/*
 * Turns a category's details into the matching summary card. Conferencing, gaming and streaming
 * each yield their own SummaryItem, which carries a formatted device count and the category's
 * quality score.
 */
package app.networktraffic.mapping

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.valvador.filter.ClassificationDetailsUiModel
import app.monitoring.summary.QualityScore
import app.monitoring.summary.SummaryItem
import app.presentation3.SignalLevelMapper
import app.trafficmonitoring.ClassificationCategory
import com.plumewifi.plume.R

class NetworkMonitoringSummaryMapper(
    private val resources: Resources,
    private val qualityScorePresentationToUiMapper: SignalLevelMapper,
) : UiMapper() {

    override fun mapInput(input: Any): Any {
        val state = (input as ClassificationDetailsUiModel)
        // The when has no else, so a new ClassificationCategory case stops compilation here until
        // it gets its own SummaryItem.
        return when (state.classification) {
            ClassificationCategory.ConferencingCategory -> SummaryItem.VideoConferencing(
                deviceCount = formatDeviceCount(state),
                quality = qualityScorePresentationToUiMapper.map(state.qualityScore) as QualityScore
            )

            ClassificationCategory.GamingCategory -> SummaryItem.Gaming(
                deviceCount = formatDeviceCount(state),
                quality = qualityScorePresentationToUiMapper.map(state.qualityScore) as QualityScore
            )

            ClassificationCategory.StreamingCategory -> SummaryItem.Streaming(
                deviceCount = formatDeviceCount(state),
                quality = qualityScorePresentationToUiMapper.map(state.qualityScore) as QualityScore
            )
        }
    }

    /**
     * The count is passed twice, first to pick the plural form and then as the format argument, so
     * 1 yields the singular text and 3 the plural text showing 3.
     */
    private fun formatDeviceCount(state: ClassificationDetailsUiModel): String {
        val count = state.deviceCount
        return resources.getQuantityString(R.plurals.device, count, count)
    }
}
