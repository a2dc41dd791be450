/*
 * Maps a MidaNoState to ActivationState: MidaNoItem becomes Enabled and MidaNoCustom becomes
 * Activated, both keeping activatedAt, and any other state becomes Deactivated.
 */
package app.devicenetwork

import app.activation.ActivationState
import mapper.DomainMapper
import app.motion.streaming.MidaNoState

class PriorityDetailsToDomainMapper : DomainMapper<MidaNoState, ActivationState>() {
    override fun map(input: MidaNoState): ActivationState {
        return when (val state = input) {
            is MidaNoState.MidaNoItem -> ActivationState.Enabled(state.activatedAt)
            is MidaNoState.MidaNoCustom -> ActivationState.Activated(state.activatedAt)
            else -> ActivationState.Deactivated.INSTANCE
        }
    }
}
