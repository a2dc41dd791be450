package insertsimpresentation

import app.valranor.contract.ViewState

/**
 * The insert-SIM screen's state: waiting for the user, or waiting for the gateway to find the SIM card.
 */
sealed class NortaTorState {
    object Idle : NortaTorState()

    object Waiting : NortaTorState()
}

data class NortaTorViewState(
    val nortaTorState: NortaTorState = NortaTorState.Idle
) : ViewState
