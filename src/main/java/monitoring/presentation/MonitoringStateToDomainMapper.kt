package monitoring.presentation

import app.valvador.filter.DeviceFilter
import mapper.DomainMapper
import monitoring.CategoryTypeDomain

/**
 * Maps a filter to its category type; the all-devices filter (and, since the filter is a Java
 * interface, any other) gives AllDevices.
 */
class MonitoringStateToDomainMapper : DomainMapper<DeviceFilter, CategoryTypeDomain>() {

    override fun map(input: DeviceFilter): CategoryTypeDomain = when (input) {
        is DeviceFilter.OnlineDevicesFilter -> CategoryTypeDomain.OnlineDevices
        is DeviceFilter.OfflineDevicesFilter -> CategoryTypeDomain.OfflineDevices
        else -> CategoryTypeDomain.AllDevices
    }
}
