package app.devicenetwork

import app.activation.ActivationState
import mapper.DomainMapper
import midano.MidaNoState

class PriorityDetailsToDomainMapper : DomainMapper() {
    override fun map(input: Any): Any {
        // Each priority state maps to one activation state; the state's value is carried over for
        // item and custom states.
        return when (val state = input as MidaNoState) {
            is MidaNoState.MidaNoNone -> ActivationState.Deactivated
            is MidaNoState.MidaNoItem -> ActivationState.Enabled(state.value)
            is MidaNoState.MidaNoCustom -> ActivationState.Activated(state.value)
        }
    }
}
