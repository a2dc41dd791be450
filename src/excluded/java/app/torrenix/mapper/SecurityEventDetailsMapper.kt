/*
 * Turns a domain location into presentation coordinates and keeps the kind of location it is. A
 * decoded location carries its latitude and longitude plus country, city, state and IP address. A
 * raw location keeps only latitude and longitude, and the empty location becomes Coordinates.None.
 */
package app.torrenix.mapper

import app.dorreren.LocationData
import app.meldevex.Coordinates
import app.mapping4.PresentationMapper

internal class SecurityEventDetailsMapper : PresentationMapper<LocationData, Coordinates>() {

    override fun map(
        input: LocationData
    ): Coordinates {
        return when (input) {
            is LocationData.DecodedLocation -> {
                Coordinates.Decoded(
                    latitude = input.latitude,
                    longitude = input.longitude,
                    country = input.country,
                    city = input.city,
                    state = input.state,
                    ipAddress = input.ipAddress
                )
            }
            LocationData.EmptyLocation -> {
                Coordinates.None
            }
            is LocationData.RawLocation -> {
                Coordinates.Raw(
                    latitude = input.latitude,
                    longitude = input.longitude
                )
            }
        }
    }
}
