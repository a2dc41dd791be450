/*
 * Builds the expandable card for one traffic category. It first asks PrioritizeDetailsMapper for
 * the card's prioritize banner, passing the shared MapperInput. It then picks the Conferencing,
 * Gaming or Streaming card by category and fills it with a pluralized device count, the category's
 * quality score and one row per device from NetworkMonitoringDeviceMapper.
 */
package app.networktraffic.mapping

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.valvador.filter.MonitoringDetailsCategoryPresentationModel
import app.monitoring.model.NetworkMonitoringDeviceUiModel as DeviceUiModel
import app.monitoring.model.MonitoringCategory
import app.monitoring.model.MonitoringSummaryItem
import app.monitoring.summary.QualityScore
import app.presentation3.SignalLevelMapper
import app.trafficmonitoring.ClassificationCategory
import com.plumewifi.plume.R

class NetworkMonitoringGroupMapper(
    private val resources: Resources,
    private val qualityScorePresentationModelToUiMapper: SignalLevelMapper,
    private val networkMonitoringDevicePresentationToUiMapper: NetworkMonitoringDeviceMapper,
    private val monitoringDetailsClassificationPresentationToPrioritizeUiResolver: PrioritizeDetailsMapper
) : UiMapper<Any, MonitoringCategory>() {

    override fun mapInput(input: Any): MonitoringCategory {
        val data = (input as MonitoringDetailsCategoryPresentationModel)
        // The banner depends only on the category and the two prioritization flags, so it is
        // computed once and used by whichever branch below runs. Its type comes from
        // PrioritizeDetailsMapper's error, prioritize or empty cases.
        val summaryItem = monitoringDetailsClassificationPresentationToPrioritizeUiResolver.map(
            MapperInput(
                data.categoryClassification,
                data.shouldPrioritize,
                data.isPrioritizationError
            )
        ) as MonitoringSummaryItem
        // The three branches are identical except for the card type, and every card starts
        // collapsed. Device rows keep the order of data.devices.
        return when (data.categoryClassification) {
            ClassificationCategory.ConferencingCategory -> MonitoringCategory.Conferencing(
                subtitle = formatDeviceCount(data),
                qualityScore = qualityScorePresentationModelToUiMapper.map(data.categoryConnectionStatus) as QualityScore,
                devices = data.devices.map { device -> networkMonitoringDevicePresentationToUiMapper.map(device) as DeviceUiModel },
                prioritize = summaryItem,
                isExpanded = false
            )

            ClassificationCategory.GamingCategory -> MonitoringCategory.Gaming(
                subtitle = formatDeviceCount(data),
                qualityScore = qualityScorePresentationModelToUiMapper.map(data.categoryConnectionStatus) as QualityScore,
                devices = data.devices.map { device -> networkMonitoringDevicePresentationToUiMapper.map(device) as DeviceUiModel },
                prioritize = summaryItem,
                isExpanded = false
            )

            ClassificationCategory.StreamingCategory -> MonitoringCategory.Streaming(
                subtitle = formatDeviceCount(data),
                qualityScore = qualityScorePresentationModelToUiMapper.map(data.categoryConnectionStatus) as QualityScore,
                devices = data.devices.map { device -> networkMonitoringDevicePresentationToUiMapper.map(device) as DeviceUiModel },
                prioritize = summaryItem,
                isExpanded = false
            )
        }
    }

    /**
     * The subtitle comes from deviceCount, not from the length of devices; a count of 2 picks the
     * plural form and formats 2 into it.
     */
    private fun formatDeviceCount(data: MonitoringDetailsCategoryPresentationModel): String {
        val count = data.deviceCount
        return resources.getQuantityString(R.plurals.device, count, count)
    }
}
