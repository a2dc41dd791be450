/*
 * Maps an LTE network state onto one of two protocol states, First or Second, for the presentation
 * layer.
 */
package app.mapper5

import app.mapping4.PresentationMapper
import app.state3.ProtocolState
import network.domain.LteNetworkState
import network.domain.LteNetworkStateCancelled
import network.domain.LteNetworkStateCompleted
import network.domain.LteNetworkStateDefault
import network.domain.LteNetworkStateEnabled
import network.domain.LteNetworkStateFailed
import network.domain.LteNetworkStateIdle
import network.domain.LteNetworkStatePending
import network.domain.LteNetworkStatePurchasable
import network.domain.LteNetworkStateQuarantined
import network.domain.LteNetworkStateRunning

/**
 * Mapper implementation to transform lte domain model into protocol model
 * It takes an network state as input and transforms to protocol state
 */
class BrabeTecActionMapper : PresentationMapper<Any, Any>() {
    /**
     * The input is cast to LteNetworkState, so passing any other type throws ClassCastException.
     */
    override fun map(input: Any): Any {
        // The when is used as an expression with no else branch, so the listed states must cover
        // every case.
        return when (input as LteNetworkState) {
            LteNetworkStateIdle, LteNetworkStatePending, LteNetworkStateRunning, LteNetworkStateEnabled, LteNetworkStatePurchasable, LteNetworkStateCompleted, LteNetworkStateCancelled ->
                ProtocolState.First.INSTANCE
            // Failed, quarantined and default states map to Second, while the seven states above
            // map to First.
            LteNetworkStateFailed, LteNetworkStateQuarantined, LteNetworkStateDefault ->
                ProtocolState.Second.INSTANCE
        }
    }
}
