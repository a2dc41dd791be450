/*
 * Translates each of the four domain control modes into its same-named presentation mode through
 * the map that PresentationMapper calls.
 */
package location.mapping

import app.mapping4.PresentationMapper
import com.galdenix.residential.presentation.location.model.LocationControlModePresentationModel
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel

/**
 * Maps a domain location control mode to the presentation mode of the same name.
 */
class LocationControlModeDomainToPresentationMapper :
    PresentationMapper<LocationControlModeDomainModel, LocationControlModePresentationModel>() {

    /**
     * The when has no else branch, so it must stay exhaustive: adding a domain mode stops
     * compilation until it is mapped here, instead of silently falling to a default.
     */
    override fun map(input: LocationControlModeDomainModel) = when (input) {
        LocationControlModeDomainModel.FULL -> LocationControlModePresentationModel.FULL
        LocationControlModeDomainModel.MONITOR -> LocationControlModePresentationModel.MONITOR
        LocationControlModeDomainModel.REDUCED -> LocationControlModePresentationModel.REDUCED
        LocationControlModeDomainModel.BATTERY -> LocationControlModePresentationModel.BATTERY
    }
}
