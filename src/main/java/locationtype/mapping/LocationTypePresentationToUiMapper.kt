/*
 * Maps the two-valued presentation location type onto the UI location type, with Success becoming
 * First and Failure becoming Second, the reverse of LocationTypeUiToPresentationMapper.
 */
package locationtype.mapping

import app.common.mapper2.UiMapper
import app.location.presentation.LocationTypePresentationModel
import app.locationlist.LocationTypeUiModel

class LocationTypePresentationToUiMapper :
    UiMapper<LocationTypePresentationModel, LocationTypeUiModel>() {

    override fun mapInput(input: LocationTypePresentationModel): LocationTypeUiModel =
        when (input) {
            LocationTypePresentationModel.Success -> LocationTypeUiModel.First
            LocationTypePresentationModel.Failure -> LocationTypeUiModel.Second
        }
}
