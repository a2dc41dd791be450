package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteConnectionStatus
import lte.usage.LteConnectionStatusConnected
import lte.usage.LteConnectionStatusConnecting
import lte.usage.LteConnectionStatusDisconnected
import lte.usage.LteConnectionStatusError
import lte.usage.LteConnectionStatusLimited
import lte.usage.LteConnectionStatusNoService
import lte.usage.LteConnectionStatusRoaming
import lte.usage.LteConnectionStatusSearching
import lte.usage.LteConnectionStatusUnavailable
import lte.usage.LteConnectionStatusUnknown
import network.domain.LteNetworkState
import network.domain.LteNetworkStateConnected
import network.domain.LteNetworkStateConnecting
import network.domain.LteNetworkStateDisconnected
import network.domain.LteNetworkStateError
import network.domain.LteNetworkStateLimited
import network.domain.LteNetworkStateNoService
import network.domain.LteNetworkStateRoaming
import network.domain.LteNetworkStateSearching
import network.domain.LteNetworkStateUnavailable
import network.domain.LteNetworkStateUnknown

/**
 * Maps each domain network-state object to its same-named presentation object.
 */
class LteConnectionStatusMapper : PresentationMapper<LteNetworkState, LteConnectionStatus>() {
    override fun map(input: LteNetworkState): LteConnectionStatus {
        // The when has no else, so it is exhaustive only while every LteNetworkState subtype is
        // listed; a new state must be added here.
        return when (input) {
            LteNetworkStateUnknown -> LteConnectionStatusUnknown
            LteNetworkStateConnecting -> LteConnectionStatusConnecting
            LteNetworkStateConnected -> LteConnectionStatusConnected
            LteNetworkStateDisconnected -> LteConnectionStatusDisconnected
            LteNetworkStateRoaming -> LteConnectionStatusRoaming
            LteNetworkStateSearching -> LteConnectionStatusSearching
            LteNetworkStateNoService -> LteConnectionStatusNoService
            LteNetworkStateLimited -> LteConnectionStatusLimited
            LteNetworkStateError -> LteConnectionStatusError
            LteNetworkStateUnavailable -> LteConnectionStatusUnavailable
        }
    }
}
