package app.viewstate4

import app.valranor.contract.ViewState
import lte.ElriTiaPresentationModel

/**
 * Module-internal, and defaults to elriTiaViewStateDefaults rather than
 * elriTiaDataDefaults.
 */
internal
data class ElriTiaViewState(
    val lteNetworkSettings: ElriTiaPresentationModel = elriTiaViewStateDefaults,
) : ViewState
