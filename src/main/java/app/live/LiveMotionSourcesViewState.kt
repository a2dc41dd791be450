/*
 * View state for live motion sources, which starts as FenteLinState.Inactive.
 */
package app.live

import app.valranor.contract.ViewState
import app.motion2.FenteLinState

data class LiveMotionSourcesViewState(
    val viewsPresentationState: FenteLinState = FenteLinState.Inactive
): ViewState
