/*
 * Turns the two-state presentation type back into a Result2 singleton.
 */
package app.location.mapping

import app.event.Result2 as Result
import app.location.presentation.LocationTypePresentationModel
import mapper.DomainMapper

class LocationTypePresentationToDomainMapper :
  DomainMapper<LocationTypePresentationModel, Result>() {
  /**
   * No else branch is needed because these two cases are exhaustive, so adding a new case breaks
   * compilation here.
   */
  override fun map(input: LocationTypePresentationModel): Result =
    when (input) {
      LocationTypePresentationModel.Success -> Result.Success.INSTANCE
      LocationTypePresentationModel.Failure -> Result.Failure.INSTANCE
    }
}
