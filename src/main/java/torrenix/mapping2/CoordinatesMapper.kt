/*
 * Returns a new Coordinate with the input's latitude and longitude.
 */
package torrenix.mapping2

import app.security.model2.Coordinate
import mapper.DomainMapper

class CoordinatesMapper : DomainMapper<Coordinate, Coordinate>() {

    override fun map(input: Coordinate) = Coordinate(
        input.latitude,
        input.longitude
    )
}
