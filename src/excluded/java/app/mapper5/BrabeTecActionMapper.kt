package app.mapper5

import app.mapping4.PresentationMapper
import app.state3.ProtocolState
import network.domain.CreatableState
import network.domain.FirstDefaultState
import network.domain.FirstFallbackState
import network.domain.FirstPendingState
import network.domain.FirstStateDetails
import network.domain.LteNetworkState
import network.domain.RegisteredState
import network.domain.ResettableState
import network.domain.SecondDefaultState
import network.domain.SecondRegisteredState
import network.domain.SecondStateDetails

/**
 * Mapper implementation to transform lte domain model into protocol model
 * It takes an network state as input and transforms to protocol state
 */
class BrabeTecActionMapper : PresentationMapper<Any, Any>() {
    /**
     * The when has no else branch, so adding a new LteNetworkState subtype breaks compilation
     * until it is assigned to First or Second. Input that is not LteNetworkState throws on the
     * cast.
     */
    override fun map(input: Any): Any {
        return when (input as LteNetworkState) {
            is FirstStateDetails, CreatableState, FirstDefaultState, FirstPendingState, RegisteredState, FirstFallbackState ->
                ProtocolState.First
            is SecondStateDetails, SecondRegisteredState, SecondDefaultState, ResettableState ->
                ProtocolState.Second
        }
    }
}
