/*
 * Turns a signal strength into a service state and passes the call-support flag through only when
 * there is no signal.
 */
package app.cellular.mapping

import app.domain.SignalStrength
import mapper.DomainMapper
import network.ServiceState

/**
 * Maps [SignalStrength] to [ServiceState].
 */
class SignalStateMapper : DomainMapper<Any, ServiceState>() {

    override fun map(data: Any): ServiceState {
        // Any strength other than the four named ones falls to the else branch and maps to Ready.
        return when ((data as MapperInput).signalState) {
            SignalStrength.Good -> ServiceState.Unavailable
            SignalStrength.Fair -> ServiceState.Loading
            SignalStrength.Weak -> ServiceState.Searching
            SignalStrength.None -> ServiceState.NoSignal(isCallSupportEnabled = data.isCallSupportEnabled)
            else -> ServiceState.Ready
        }
    }

    data class MapperInput(val signalState: SignalStrength, val isCallSupportEnabled: Boolean)
}
