/*
 * Node settings screen state; it starts from the model's shared DEFAULT, with isSetupFlexVisible
 * false until set.
 */
package settings.sections

import app.valranor.contract.ViewState
import settings.presentation.NodeSettingsPresentationModel
import settings.presentation.NodeSettingsPresentationModel.Companion.DEFAULT

data class NodeSettingsViewState(
    val nodeSettings: NodeSettingsPresentationModel = DEFAULT,
    val isSetupFlexVisible: Boolean = false
) : ViewState
