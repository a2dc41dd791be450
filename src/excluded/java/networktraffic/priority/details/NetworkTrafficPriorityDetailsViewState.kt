/*
 * Immutable priority details screen state; defaults are paused enablement, no templates and no
 * priority change underway.
 */
package networktraffic.priority.details

import app.valranor.contract.ViewState
import app.mode.ModeSelection
import app.mode.ModeState

data class NetworkTrafficPriorityDetailsViewState(
    val priorityEnablementState: ModeState = ModeState.Paused,
    val priorityTemplates: Collection<ModeSelection> = listOf(),
    val isChangingPriority: Boolean = false
) : ViewState
