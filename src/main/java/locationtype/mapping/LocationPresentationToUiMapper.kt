/*
 * Converts an entitled location presentation model into its list UI model, passing the location
 * type to LocationTypePresentationToUiMapper and carrying isSelectionPending through as
 * showLoading.
 */
package locationtype.mapping

import app.common.mapper2.UiMapper
import app.location.presentation.EntitledLocationPresentationModel
import app.locationlist.EntitledLocationUiModel

class LocationPresentationToUiMapper(
    private val locationTypePresentationToUiMapper: LocationTypePresentationToUiMapper
) : UiMapper<EntitledLocationPresentationModel, EntitledLocationUiModel>() {

    /**
     * Fields map one to one, so a location whose selection is pending shows a loading indicator.
     */
    override fun mapInput(input: EntitledLocationPresentationModel): EntitledLocationUiModel =
        EntitledLocationUiModel(
            id = input.locationId,
            name = input.name,
            locationType = locationTypePresentationToUiMapper.map(input.locationType),
            showLoading = input.isSelectionPending
        )
}
