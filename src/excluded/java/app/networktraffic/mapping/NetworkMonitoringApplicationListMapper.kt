/*
 * Builds the UI model for one device in the application list. It resolves a small device icon
 * through the icon provider, converts the quality score through SignalLevelMapper, and maps each
 * of the device's applications through NetworkMonitoringApplicationMapper. The category in
 * MapperInput is shared by every application of the device, and the returned device always starts
 * collapsed.
 */
package app.networktraffic.mapping

import android.content.Context
import app.common.mapper2.UiMapper
import app.valvador.filter.MonitoringDevicePresentationModel
import app.monitoring.model.MonitoringApplicationUiModel
import app.monitoring.model.MonitoringDeviceUiModel
import app.monitoring.summary.QualityScore
import app.presentation3.SignalLevelMapper
import app.trafficmonitoring.ClassificationCategory
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize

class NetworkMonitoringApplicationListMapper(
    private val applicationPresentationToUiMapper: NetworkMonitoringApplicationMapper,
    private val qualityScorePresentationToUiMapper: SignalLevelMapper,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val context: Context
) : UiMapper() {

    override fun mapInput(input: Any): Any {
        val data = (input as MapperInput)
        val device = data.device
        // Every application row gets the same data.classification, so all apps under a device are
        // tagged with one category, and the rows keep the order of device.applications.
        return MonitoringDeviceUiModel(
            name = device.name,
            deviceIconResId = deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                DeviceIconResourceSize.SMALL,
                device.iconResourceName,
                context = context
            ),
            qualityScore = qualityScorePresentationToUiMapper.map(device.qualityScore) as QualityScore,
            applications = device.applications.map { app ->
                applicationPresentationToUiMapper.map(
                    NetworkMonitoringApplicationMapper.MapperInput(app, data.classification)
                ) as MonitoringApplicationUiModel
            },
            isExpanded = false
        )
    }

    /**
     * Input pair: the device to render and the category its applications are grouped under.
     */
    data class MapperInput(
        val device: MonitoringDevicePresentationModel,
        val classification: ClassificationCategory
    )
}
