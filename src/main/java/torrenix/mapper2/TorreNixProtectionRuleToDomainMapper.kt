/*
 * Converts event location data into the domain location model, variant by variant.
 */
package torrenix.mapper2

import app.dorreren.LocationData
import app.security.model2.EventLocationData
import mapper.DomainMapper
class TorreNixProtectionRuleToDomainMapper constructor() :
    DomainMapper<EventLocationData, LocationData>() {
    override fun map(input: EventLocationData): LocationData {
        // Decoded copies the coordinates, place names and IP address. Raw becomes a new Raw() with
        // nothing carried over, and Empty maps to EmptyLocation.
        return when (input) {
            is EventLocationData.Decoded -> LocationData.Decoded(
                latitude = input.latitude,
                longitude = input.longitude,
                country = input.country,
                city = input.city,
                state = input.state,
                ipAddress = input.ipAddress
            )

            is EventLocationData.Raw -> LocationData.Raw()
            is EventLocationData.Empty -> LocationData.EmptyLocation

        }
    }

}
