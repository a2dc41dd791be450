package app.location.mapping

import locationdomain.Result
import locationpresentation.LocationTypePresentationModel
import mapper.DomainMapper as SerializingEncoder

/**
 * Reverse of LocationTypeDomainToPresentationMapper.
 */
class LocationTypePresentationToDomainMapper :
  SerializingEncoder<LocationTypePresentationModel, Result>() {
  /**
   * The when is exhaustive, so any new presentation case has to be mapped here as well.
   */
  override fun map(input: LocationTypePresentationModel): Result =
    when (input) {
      LocationTypePresentationModel.Success -> Result.Success
      LocationTypePresentationModel.Failure -> Result.Failure
    }
}
