/*
 * Screen state holding one extra support settings presentation model.
 */
package settings.sections

import app.valranor.contract.ViewState
import settings.presentation.ExtraSupportSettingsPresentationModel

data class ExtraSupportSettingsViewState (
    val extraSupportSettings: ExtraSupportSettingsPresentationModel = ExtraSupportSettingsPresentationModel(
        "", true, "", true, "", true, "", true, "", true
    )
): ViewState
