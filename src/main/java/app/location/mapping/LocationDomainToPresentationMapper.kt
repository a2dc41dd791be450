/*
 * Converts a domain location into its presentation model and hands the type conversion to
 * LocationTypeDomainToPresentationMapper.
 */
package app.location.mapping

import app.event.LocationDomainModel
import app.location.presentation.EntitledLocationPresentationModel
import app.mapping4.PresentationMapper

class LocationDomainToPresentationMapper(
  val locationTypeMapper: LocationTypeDomainToPresentationMapper,
) : PresentationMapper<LocationDomainModel, EntitledLocationPresentationModel>() {
  /**
   * Every mapped location starts with isSelectionPending set to false, whatever the domain input
   * holds.
   */
  override fun map(input: LocationDomainModel): EntitledLocationPresentationModel =
    EntitledLocationPresentationModel(
      locationId = input.id,
      name = input.name,
      locationType = locationTypeMapper.toPresentation(input.type),
      isSelectionPending = false,
    )
}
