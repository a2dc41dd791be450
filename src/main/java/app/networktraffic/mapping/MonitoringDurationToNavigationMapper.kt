/*
 * Converts a DeviceFilter back into the monitoring-duration navigation argument, mirroring
 * MonitoringDurationArgumentMapper.
 */
package app.networktraffic.mapping

import app.common.mapper2.UiMapper
import app.valvador.filter.DeviceFilter
import com.galdenix.networktraffic.monitoring.ui.details.model.MonitoringDurationNavigationArgument

class MonitoringDurationToNavigationMapper : UiMapper<Any, Any>() {

    override fun mapInput(input: Any): Any {
        val filter = (input as DeviceFilter)

        // Online gives Last24Hours and offline gives Last7Days; every other filter, including all
        // devices, falls back to LastHour.
        return when (filter) {
            is DeviceFilter.OnlineDevicesFilter -> MonitoringDurationNavigationArgument.Last24Hours.INSTANCE
            is DeviceFilter.OfflineDevicesFilter -> MonitoringDurationNavigationArgument.Last7Days.INSTANCE
            else -> MonitoringDurationNavigationArgument.LastHour.INSTANCE
        }
    }

}
