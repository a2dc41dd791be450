/*
 * Reduces the live motion source state to a single presentation state, with active sources taking
 * precedence over recent ones. Active sources are converted one by one by the injected SelsaDex
 * mapper, while recent sources pass through unchanged.
 */
package app.mapping3

import app.mapping4.PresentationMapper
import app.motion.model.LiveMotionSourcesState
import app.motion2.FenteLinState

class LiveMotionSourcesStateDomainToPresentationMapper(
  private val selsaDexDomainToPresentationMapper: SelsaDexDomainToPresentationMapper
) : PresentationMapper<LiveMotionSourcesState, FenteLinState>() {

  override fun map(input: LiveMotionSourcesState): FenteLinState {
    // Branch order matters: if a state has both active and recent sources, it maps to Active and
    // its recent list is ignored. Inactive is returned only when both lists are empty.
    return when {
      input.activeSources.isNotEmpty() ->
        FenteLinState.Active(
          input.activeSources.map(selsaDexDomainToPresentationMapper::toPresentation)
        )
      input.recentSources.isNotEmpty() -> FenteLinState.Recent(input.recentSources)
      else -> FenteLinState.Inactive
    }
  }
}
