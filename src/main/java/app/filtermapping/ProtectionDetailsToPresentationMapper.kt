package app.filtermapping

import app.mapping4.PresentationMapper
import app.meldevex.CoordinatePresentationModel
import app.security.model2.Coordinate

/**
 * Where a remote connection came from, for the Guard screens.
 */
class ProtectionDetailsToPresentationMapper : PresentationMapper<Coordinate, CoordinatePresentationModel>() {
    override fun map(input: Coordinate) = CoordinatePresentationModel(input.latitude, input.longitude)
}
