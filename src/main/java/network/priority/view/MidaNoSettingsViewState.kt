/*
 * View state for priority settings, whose enablement defaults to the ModeState.Paused instance
 * when not given.
 */
package network.priority.view

import app.valranor.contract.ViewState
import app.mode.ModeState

data class MidaNoSettingsViewState(
    val priorityEnablementState: ModeState = ModeState.Paused.INSTANCE
) : ViewState
