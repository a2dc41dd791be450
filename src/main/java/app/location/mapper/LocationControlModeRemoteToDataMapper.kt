/*
 * Converts the mode in a remote control-mode response into the data-layer control mode by matching
 * names one to one, with no exchange. Because the data-to-domain step exchanges REDUCED and
 * BATTERY, a remote BATTERY ends up as domain REDUCED.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.LocationControlModeApiModel
import com.galdenix.wifi.data.location.LocationControlModeTypeApiModel
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import mapper.DomainMapper
class LocationControlModeRemoteToDataMapper :
    DomainMapper<LocationControlModeApiModel, LocationControlModeDataModel>() {
    override fun map(input: LocationControlModeApiModel): LocationControlModeDataModel {
        // Only the mode field of the response is read.
        return when (input.mode) {
            LocationControlModeTypeApiModel.FULL -> LocationControlModeDataModel.FULL
            LocationControlModeTypeApiModel.BATTERY -> LocationControlModeDataModel.BATTERY
            LocationControlModeTypeApiModel.REDUCED -> LocationControlModeDataModel.REDUCED
            LocationControlModeTypeApiModel.MONITOR -> LocationControlModeDataModel.MONITOR
        }
    }
}
