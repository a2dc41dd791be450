package app.viewstate4

import app.valranor.contract.ViewState
import lte.ElriTiaPresentationModel

/**
 * With no argument this state starts from elriTiaDataDefaults, unlike ElriTiaViewState.
 */
data class AdaptLteNetworkSettingsViewState(
    val lteNetworkSettings: ElriTiaPresentationModel = elriTiaDataDefaults,
) : ViewState
