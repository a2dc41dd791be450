package monitoringmappers

import app.common.mapper2.UiMapper
import app.valvador.filter.DeviceFilter
import com.plumewifi.plume.R

/**
 * The checked time-span chip of the monitoring details to the span's filter (the last hour, the
 * last 24 hours, the last 7 days; see MonitoringDurationToNavigationMapper).
 */
class DeviceClassificationMapper : UiMapper<Int, DeviceFilter>() {
    override fun mapInput(input: Int): DeviceFilter = when (input) {
        R.id.monitoring_details_last_24_hours_chip -> DeviceFilter.OnlineDevicesFilter.instance
        R.id.monitoring_details_last_7_days_chip -> DeviceFilter.OfflineDevicesFilter.instance
        else -> DeviceFilter.AllDevicesFilter.instance
    }
}
