package app.location.mapping

import locationdomain.Result
import locationpresentation.LocationTypePresentationModel
import app.mapping4.PresentationMapper

/**
 * One-to-one mapping from domain Result to the presentation type.
 */
class LocationTypeDomainToPresentationMapper :
  PresentationMapper<Result, LocationTypePresentationModel>() {
  /**
   * The when is exhaustive, so a new Result case fails compilation here.
   */
  override fun map(input: Result): LocationTypePresentationModel =
    when (input) {
      Result.Success -> LocationTypePresentationModel.Success
      Result.Failure -> LocationTypePresentationModel.Failure
    }
}
