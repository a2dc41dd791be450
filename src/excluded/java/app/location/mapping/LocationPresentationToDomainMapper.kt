package app.location.mapping

import app.event.SetCurrentLocationRequest
import app.location.presentation.EntitledLocationPresentationModel
import app.mapping4.SerializingEncoder

/**
 * Encodes a presentation location into a request to set the current location.
 */
class LocationPresentationToDomainMapper(
  val locationTypeMapper: LocationTypePresentationToDomainMapper,
) : SerializingEncoder<EntitledLocationPresentationModel, SetCurrentLocationRequest>() {
  /**
   * The location type is encoded through the type mapper into locationChangeResult.
   */
  override fun encodeSerializableImpl(
    input: EntitledLocationPresentationModel,
  ): SetCurrentLocationRequest =
    SetCurrentLocationRequest(
      locationId = input.locationId,
      locationChangeResult = locationTypeMapper.encodeSerializable(input.locationType),
    )
}
