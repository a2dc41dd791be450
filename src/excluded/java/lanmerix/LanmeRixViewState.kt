package lanmerix

import app.valranor.contract.ViewState

/**
 * Has no default; callers must supply the action list, possibly empty.
 */
data class LanmeRixViewState(val actions: List<LanmeRixItem>) : ViewState
