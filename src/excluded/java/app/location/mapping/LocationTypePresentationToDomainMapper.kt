package app.location.mapping

import locationdomain.Result
import locationpresentation.LocationTypePresentationModel
import app.mapping4.SerializingEncoder

/**
 * Reverse of LocationTypeDomainToPresentationMapper.
 */
class LocationTypePresentationToDomainMapper :
  SerializingEncoder<LocationTypePresentationModel, Result>() {
  /**
   * The when is exhaustive, so any new presentation case has to be mapped here as well.
   */
  override fun encodeSerializableImpl(input: LocationTypePresentationModel): Result =
    when (input) {
      LocationTypePresentationModel.Success -> Result.Success
      LocationTypePresentationModel.Failure -> Result.Failure
    }
}
