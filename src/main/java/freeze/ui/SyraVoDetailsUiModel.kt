/*
 * Combines a selectable information item, a time-interval card and grouped freeze devices into one
 * details model.
 */
package freeze.ui

import app.freeze.template.SelectableTemplateItem
import com.galdenix.wifi.ui.freeze.model.SyraVoCardUiModel

data class SyraVoDetailsUiModel(
    val syraVoInformation: SelectableTemplateItem,
    val syraVoTimeIntervals: SyraVoCardUiModel,
    val freezeDeviceGroups: List<FreezeDeviceGroup>
)
