/*
 * Maps each location control mode UI value to the presentation value of the same name: FULL,
 * MONITOR, REDUCED and BATTERY, one to one. The when expression has no else branch, so a new UI
 * mode stops compilation until it is mapped here.
 */
package location.mapping

import app.mapping4.PresentationMapper
import com.galdenix.residential.presentation.location.model.LocationControlModePresentationModel
import com.galdenix.residential.ui.location.model.LocationControlModeUiModel

class LocationControlModeToPresentationMapper :
    PresentationMapper<LocationControlModeUiModel, LocationControlModePresentationModel>() {

    override fun map(input: LocationControlModeUiModel) = when (input) {
        LocationControlModeUiModel.FULL -> LocationControlModePresentationModel.FULL
        LocationControlModeUiModel.MONITOR -> LocationControlModePresentationModel.MONITOR
        LocationControlModeUiModel.REDUCED -> LocationControlModePresentationModel.REDUCED
        LocationControlModeUiModel.BATTERY -> LocationControlModePresentationModel.BATTERY
    }

}
