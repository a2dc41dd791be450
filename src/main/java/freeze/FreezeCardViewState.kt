/*
 * View state for a freeze card; by default the action is allowed, the state is Unscheduled and no
 * update or clear is requested.
 */
package freeze

import app.valranor.contract.ViewState
import freeze.mapping.FreezeState

data class FreezeCardViewState(
    val canPerformFreezeAction: Boolean = true,
    val updateFreezeState: Boolean = false,
    val freezeState: FreezeState = FreezeState.Unscheduled,
    val clearFreezeProgress: Boolean = false,
) : ViewState
