/*
 * Reverses the presentation mapper by mapping each presentation control mode back to the UI value
 * of the same name. Because the when has no else branch, any new presentation mode fails
 * compilation until it is handled here.
 */
package location.mapping

import app.common.mapper2.UiMapper
import com.galdenix.residential.presentation.location.model.LocationControlModePresentationModel
import com.galdenix.residential.ui.location.model.LocationControlModeUiModel

class LocationControlModeToUiMapper : UiMapper<LocationControlModePresentationModel, LocationControlModeUiModel>() {

    override fun mapInput(input: LocationControlModePresentationModel) = when (input) {
        LocationControlModePresentationModel.FULL -> LocationControlModeUiModel.FULL
        LocationControlModePresentationModel.MONITOR -> LocationControlModeUiModel.MONITOR
        LocationControlModePresentationModel.REDUCED -> LocationControlModeUiModel.REDUCED
        LocationControlModePresentationModel.BATTERY -> LocationControlModeUiModel.BATTERY
    }

}
