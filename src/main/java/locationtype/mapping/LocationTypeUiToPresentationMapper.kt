/*
 * Maps the UI location type back to the presentation type, First to Success and Second to Failure,
 * mirroring LocationTypePresentationToUiMapper.
 */
package locationtype.mapping

import app.mapping4.PresentationMapper
import app.location.presentation.LocationTypePresentationModel
import app.locationlist.LocationTypeUiModel

class LocationTypeUiToPresentationMapper :
    PresentationMapper<LocationTypeUiModel, LocationTypePresentationModel>() {

    /**
     * The when has no else branch, so every added UI type case needs its own mapping here before
     * this compiles.
     */
    override fun map(input: LocationTypeUiModel): LocationTypePresentationModel =
        when (input) {
            LocationTypeUiModel.First -> LocationTypePresentationModel.Success
            LocationTypeUiModel.Second -> LocationTypePresentationModel.Failure
        }
}
