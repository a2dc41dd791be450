/*
 * Converts a monitoring-duration navigation argument into a DeviceFilter singleton, mirroring
 * MonitoringDurationToNavigationMapper.
 */
package app.networktraffic.mapping

import app.valvador.filter.DeviceFilter
import app.mapping4.PresentationMapper
import com.galdenix.networktraffic.monitoring.ui.details.model.MonitoringDurationNavigationArgument

class MonitoringDurationArgumentMapper : PresentationMapper<Any, Any>() {

    override fun map(input: Any): Any {
        val durationArgument =
            (input as MonitoringDurationNavigationArgument)
        // Last24Hours maps to the online filter, Last7Days to the offline filter and LastHour to
        // all devices; any other argument throws.
        return when (durationArgument) {
            is MonitoringDurationNavigationArgument.Last24Hours -> DeviceFilter.OnlineDevicesFilter.instance
            is MonitoringDurationNavigationArgument.Last7Days -> DeviceFilter.OfflineDevicesFilter.instance
            is MonitoringDurationNavigationArgument.LastHour -> DeviceFilter.AllDevicesFilter.instance
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
