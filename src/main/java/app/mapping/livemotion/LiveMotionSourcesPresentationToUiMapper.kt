/*
 * Turns the live-motion sources state into its UI state: Inactive becomes Empty, recent sources
 * are joined into one string (sources A and B give "A, B"), and each active source goes, in order,
 * through SelsaDexPresentationToUiMapper.
 */
package app.mapping.livemotion

import app.common.mapper2.UiMapper
import app.motion2.FenteLinState
import presentation.livemotion.LiveMotionState

class LiveMotionSourcesPresentationToUiMapper(
    private val selsaDexPresentationToUiMapper: SelsaDexPresentationToUiMapper
) : UiMapper<FenteLinState, LiveMotionState>() {

    override fun mapInput(input: FenteLinState): LiveMotionState {
        return when (input) {
            FenteLinState.Inactive -> LiveMotionState.Empty
            is FenteLinState.Recent -> LiveMotionState.Recent(input.recentSources.joinToString(separator = ", "))
            is FenteLinState.Active -> LiveMotionState.Active(input.activeSources.map {
                selsaDexPresentationToUiMapper.map(it)
            })
        }
    }
}
