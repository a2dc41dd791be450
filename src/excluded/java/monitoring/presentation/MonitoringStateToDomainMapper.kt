package monitoring.presentation

import app.valvador.filter.DeviceFilter
import mapper.DomainMapper as SerializingEncoder
import monitoring.CategoryTypeDomain

/**
 * One-to-one mapping from filter to category type. There is no else branch, so a new filter must
 * be added here.
 */
class MonitoringStateToDomainMapper : SerializingEncoder<DeviceFilter, CategoryTypeDomain>() {

    override fun map(input: DeviceFilter): CategoryTypeDomain = when (input) {
        DeviceFilter.OnlineDevicesFilter -> CategoryTypeDomain.OnlineDevices
        DeviceFilter.OfflineDevicesFilter -> CategoryTypeDomain.OfflineDevices
        DeviceFilter.AllDevicesFilter -> CategoryTypeDomain.AllDevices
    }
}
