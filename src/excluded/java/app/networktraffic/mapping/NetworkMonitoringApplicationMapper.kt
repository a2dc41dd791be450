/*
 * Builds one application row. The category goes through ClassificationToGroupMapper, the quality
 * score through SignalLevelMapper and the icon through
 * MonitoringApplicationIconUrlPresentationToUiMapper, and each result is cast to its UI type. Only
 * the name is handled here, and it falls back to a string resource when the application has none.
 */
package app.networktraffic.mapping

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.valvador.filter.MonitoringApplicationPresentationModel
import app.monitoring.model.ClassificationUiModel
import app.monitoring.model.MonitoringApplicationUiModel
import app.monitoring.model.MonitoringIcon
import app.monitoring.summary.QualityScore
import app.presentation3.SignalLevelMapper
import app.trafficmonitoring.ClassificationCategory
import com.plumewifi.plume.R

class NetworkMonitoringApplicationMapper(
    private val classificationPresentationToUiMapper: ClassificationToGroupMapper,
    private val qualityScorePresentationToUiMapper: SignalLevelMapper,
    private val monitoringApplicationIconUrlPresentationToUiMapper: MonitoringApplicationIconUrlPresentationToUiMapper,
    private val resources: Resources
) : UiMapper() {

    override fun mapInput(input: Any): Any {
        val data = input as MapperInput
        val classification =
            classificationPresentationToUiMapper.map(data.classification) as ClassificationUiModel
        // ifEmpty only replaces a zero-length name: "" becomes the unknown-app string, while a
        // name made of spaces is shown as it is.
        val appName = data.application.name.ifEmpty {
            resources.getString(R.string.network_monitoring_app_unknown)
        }
        return MonitoringApplicationUiModel(
            classification = classification,
            name = appName,
            qualityScore = qualityScorePresentationToUiMapper.map(data.application.qualityScore) as QualityScore,
            iconUrl = monitoringApplicationIconUrlPresentationToUiMapper.map(data.application.iconUrl) as MonitoringIcon
        )
    }

    /**
     * Pairs an application with the category it is listed under.
     */
    data class MapperInput(
        val application: MonitoringApplicationPresentationModel,
        val classification: ClassificationCategory,
    )
}
