/*
 * Turns a selected presentation location into a SetCurrentLocationRequest that keeps only its id
 * and type.
 */
package app.location.mapping

import app.event.SetCurrentLocationRequest
import app.location.presentation.EntitledLocationPresentationModel
import mapper.DomainMapper

class LocationPresentationToDomainMapper(
  val locationTypeMapper: LocationTypePresentationToDomainMapper,
) : DomainMapper<EntitledLocationPresentationModel, SetCurrentLocationRequest>() {
  /**
   * The name and isSelectionPending are dropped, and the type is converted back through
   * LocationTypePresentationToDomainMapper.
   */
  override fun map(
    input: EntitledLocationPresentationModel,
  ): SetCurrentLocationRequest =
    SetCurrentLocationRequest(
      locationId = input.locationId,
      locationType = locationTypeMapper.toDomain(input.locationType),
    )
}
