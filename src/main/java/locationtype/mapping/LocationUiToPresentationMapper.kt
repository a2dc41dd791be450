/*
 * Rebuilds a presentation location from its UI model, passing the type to
 * LocationTypeUiToPresentationMapper.
 */
package locationtype.mapping

import app.mapping4.PresentationMapper
import app.location.presentation.EntitledLocationPresentationModel
import app.locationlist.EntitledLocationUiModel

class LocationUiToPresentationMapper(
    private val locationTypeUiToPresentationMapper: LocationTypeUiToPresentationMapper
) : PresentationMapper<EntitledLocationUiModel, EntitledLocationPresentationModel>() {

    /**
     * showLoading is not read and isSelectionPending is always false, so a round trip through the
     * UI model clears any pending selection.
     */
    override fun map(input: EntitledLocationUiModel): EntitledLocationPresentationModel =
        EntitledLocationPresentationModel(
            locationId = input.id,
            name = input.name,
            locationType = locationTypeUiToPresentationMapper.map(input.locationType),
            isSelectionPending = false
        )
}
