/*
 * A ViewState wrapping one SuperPodsBootState, which defaults to WaitingForSuperPodsToBoot(1).
 */
package app.telretia.state

import app.valranor.contract.ViewState
import app.pods.SuperPodsBootState

data class WaitingForTelreTiaViewState(
    val state: SuperPodsBootState = SuperPodsBootState.WaitingForSuperPodsToBoot(1)
) : ViewState
