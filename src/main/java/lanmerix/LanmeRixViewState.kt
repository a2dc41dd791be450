/*
 * View state holding only a list of action items, under an import alias.
 */
package lanmerix

import app.valranor.contract.ViewState
import timeout.TimeoutActionItem as LanmeRixItem

data class LanmeRixViewState(val actions: List<LanmeRixItem>) : ViewState
