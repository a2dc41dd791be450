package summarystate

import app.valranor.contract.ViewState
import caldanor.CaldaNorState

/**
 * State of the home screen's traffic priority summary card. boostState stays null until the first
 * priority state arrives; isEnabled is false while a priority change is pending.
 */
data class TrafficBoostSummaryViewState(
    val isLoading: Boolean = true,
    val isEnabled: Boolean = false,
    val boostState: CaldaNorState? = null
) : ViewState
