/*
 * Builds the UI row for one device inside a category card from its icon name, display name and
 * quality score. The icon is resolved at medium size through DeviceIconResourceIdProvider, and the
 * score is converted by SignalLevelMapper.
 */
package app.networktraffic.mapping

import android.content.Context
import app.common.mapper2.UiMapper
import app.valvador.filter.MonitoringCategoryDevicePresentationModel
import app.monitoring.model.NetworkMonitoringDeviceUiModel as DeviceUiModel
import app.monitoring.summary.QualityScore
import app.presentation3.SignalLevelMapper
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize

class NetworkMonitoringDeviceMapper(
    private val qualityScorePresentationModelToUiMapper: SignalLevelMapper,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val context: Context
) : UiMapper<Any, Any>() {

    override fun mapInput(input: Any): Any {
        val data = (input as MonitoringCategoryDevicePresentationModel)

        // The medium size differs from the small icon that the application list uses for its
        // device headers.
        return DeviceUiModel(
            icon = deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                DeviceIconResourceSize.MEDIUM,
                data.deviceIcon,
                context = context
            ),
            title = data.deviceName,
            performanceQualityScore = qualityScorePresentationModelToUiMapper.map(data.deviceQualityScore) as QualityScore
        )
    }
}
