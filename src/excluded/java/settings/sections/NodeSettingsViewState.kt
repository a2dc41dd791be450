package settings.sections

import app.valranor.contract.ViewState
import settings.presentation.NodeSettingsPresentationModel

/**
 * Starts from DEFAULT, and flex setup is unavailable unless set otherwise.
 */
data class NodeSettingsViewState(
    val nodeSettingState: NodeSettingsPresentationModel = DEFAULT,
    val isFlexSetupAvailable: Boolean = false
) : ViewState
