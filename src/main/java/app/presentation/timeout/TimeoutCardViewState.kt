/*
 * Holds the timeout card's view state, pairing a TimeoutCardState with loading, enabled and
 * basic-mode flags.
 */
package app.presentation.timeout

import app.valranor.contract.ViewState
import com.galdenix.wifi.presentation.timeout.card.TimeoutCardState

data class TimeoutCardViewState(
    val timeoutState: TimeoutCardState,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val isBasicMode: Boolean,
) : ViewState
