/*
 * View state that pairs a TeldaLia configuration with a done-action flag, which is disabled by
 * default.
 */
package vlan.state

import app.valranor.contract.ViewState
import vlan.TeldaLia

data class TeldaLiaViewState(
    val configuration: TeldaLia = TeldaLia("", ""),
    val isDoneActionEnabled: Boolean = false
) : ViewState
