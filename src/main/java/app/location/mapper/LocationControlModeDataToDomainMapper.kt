/*
 * Converts data-layer control modes to domain control modes one value at a time. FULL and MONITOR
 * keep their names, while REDUCED and BATTERY are exchanged. The domain-to-data mapper makes the
 * same exchange, so a round trip returns the starting value.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import mapper.DomainMapper
class LocationControlModeDataToDomainMapper :
    DomainMapper<LocationControlModeDataModel, LocationControlModeDomainModel>() {
    override fun map(input: LocationControlModeDataModel): LocationControlModeDomainModel {
        return when (input) {
            LocationControlModeDataModel.FULL -> LocationControlModeDomainModel.FULL
            LocationControlModeDataModel.MONITOR -> LocationControlModeDomainModel.MONITOR
            LocationControlModeDataModel.REDUCED -> LocationControlModeDomainModel.BATTERY
            LocationControlModeDataModel.BATTERY -> LocationControlModeDomainModel.REDUCED
        }
    }
}
