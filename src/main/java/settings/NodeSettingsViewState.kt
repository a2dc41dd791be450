package settings

import app.valranor.contract.ViewState
import settings.presentation.NodeSettingsPresentationModel

/** The settings' pods card: the location's pods and links, and whether the work network can be set up. */
data class NodeSettingsViewState(
    val nodeSettings: NodeSettingsPresentationModel =
        NodeSettingsPresentationModel(emptyList(), false, false, "", false, false, false, ""),
    val isFlexSetupAvailable: Boolean = false,
) : ViewState {
    val isSetupFlexVisible: Boolean get() = isFlexSetupAvailable
}
