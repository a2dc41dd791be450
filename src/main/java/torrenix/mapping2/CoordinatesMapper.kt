package torrenix.mapping2

import app.security.model2.Coordinate
import app.security.model2.Coordinate as CoordinatesDataModel
import mapper.DomainMapper

class CoordinatesMapper : DomainMapper<CoordinatesDataModel, Coordinate>() {

    /**
     * A direct field-by-field copy with no range checks on latitude or longitude.
     */
    override fun map(input: CoordinatesDataModel) = Coordinate(
        input.latitude,
        input.longitude
    )
}
