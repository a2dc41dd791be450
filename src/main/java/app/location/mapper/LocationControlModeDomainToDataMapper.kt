/*
 * Converts domain control modes back to data-layer control modes. Domain BATTERY becomes data
 * REDUCED and domain REDUCED becomes data BATTERY, the inverse of the data-to-domain mapper.
 * Changing either pairing here needs the same change there to keep round trips stable.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import domainconversion.DomainToDataMapper

class LocationControlModeDomainToDataMapper :
    DomainToDataMapper<LocationControlModeDomainModel, LocationControlModeDataModel>() {
    override fun mapToData(
        input: LocationControlModeDomainModel
    ): LocationControlModeDataModel {
        // There is no else branch, so a new domain mode will not compile until it is mapped here.
        return when (input) {
            LocationControlModeDomainModel.FULL -> LocationControlModeDataModel.FULL
            LocationControlModeDomainModel.MONITOR -> LocationControlModeDataModel.MONITOR
            LocationControlModeDomainModel.BATTERY -> LocationControlModeDataModel.REDUCED
            LocationControlModeDomainModel.REDUCED -> LocationControlModeDataModel.BATTERY
        }
    }
}
