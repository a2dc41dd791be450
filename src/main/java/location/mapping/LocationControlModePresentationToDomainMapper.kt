/*
 * Translates each of the four presentation control modes back into its same-named domain mode, the
 * reverse of the domain-to-presentation mapper.
 */
package location.mapping

import com.galdenix.residential.presentation.location.model.LocationControlModePresentationModel
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import mapper.DomainMapper

/**
 * Maps a presentation location control mode to the domain mode of the same name.
 */
class LocationControlModePresentationToDomainMapper :
    DomainMapper<LocationControlModePresentationModel, LocationControlModeDomainModel>() {

    /**
     * With no else branch the when must cover every presentation mode, so a new mode fails
     * compilation until it gets a domain counterpart here.
     */
    override fun map(input: LocationControlModePresentationModel) = when (input) {
        LocationControlModePresentationModel.FULL -> LocationControlModeDomainModel.FULL
        LocationControlModePresentationModel.MONITOR -> LocationControlModeDomainModel.MONITOR
        LocationControlModePresentationModel.REDUCED -> LocationControlModeDomainModel.REDUCED
        LocationControlModePresentationModel.BATTERY -> LocationControlModeDomainModel.BATTERY
    }
}
