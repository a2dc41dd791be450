/*
 * Reduces the location's capability data to the single flag the network settings view model reads.
 */
package locationmapper

import app.event.LocationCapabilities
import app.mapping4.PresentationMapper
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityDataModel
import location.LocationCapabilitiesPresentationModel

/** Maps the location's capabilities to the presentation model the network settings read. */
class LocationCapabilitiesPresentationMapper :
    PresentationMapper<LocationCapabilities, LocationCapabilitiesPresentationModel>() {

    /**
     * Only a Supported value counts: any other case of cyviVanSsid, whatever it carries, gives
     * isSupported = false.
     */
    override fun map(input: LocationCapabilities): LocationCapabilitiesPresentationModel =
        LocationCapabilitiesPresentationModel(
            cyviVanSsid = LocationCapabilitiesPresentationModel.Capability(
                isSupported = input.cyviVanSsid is LocationCapabilityDataModel.Supported
            )
        )
}
