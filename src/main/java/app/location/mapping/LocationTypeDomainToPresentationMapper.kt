/*
 * Reduces a Result2 to a two-state presentation type.
 */
package app.location.mapping

import app.event.Result2 as Result
import app.location.presentation.LocationTypePresentationModel
import app.mapping4.PresentationMapper

class LocationTypeDomainToPresentationMapper :
  PresentationMapper<Result, LocationTypePresentationModel>() {
  /**
   * Only Success maps to Success; Failure and any other subtype fall into the else branch and
   * become Failure.
   */
  override fun map(input: Result): LocationTypePresentationModel =
    when (input) {
      is Result.Success -> LocationTypePresentationModel.Success
      else -> LocationTypePresentationModel.Failure
    }
}
