/*
 * Maps a UI connection state to a cellular network state one to one, each ConnectionState value
 * going to the value of the same name.
 */
package app.cellular3

import app.mapping4.PresentationMapper
import app.lte.model.ConnectionState
import lte.usage.CellularNetworkState

class DeviceStatusUiToDomainMapper : PresentationMapper<Any, Any>() {

    /**
     * The when has no else branch, so adding a ConnectionState value requires a new branch here
     * before this compiles; input of any other type throws ClassCastException.
     */
    override fun map(input: Any): Any {
        return (input as ConnectionState).let { state ->
            when (state) {
                ConnectionState.Onboarding -> CellularNetworkState.Onboarding
                ConnectionState.OnboardingPending -> CellularNetworkState.OnboardingPending
                ConnectionState.SimErrorState -> CellularNetworkState.SimErrorState
                ConnectionState.Unavailable -> CellularNetworkState.Unavailable
                ConnectionState.CarrierErrorState -> CellularNetworkState.CarrierErrorState
                ConnectionState.InUse -> CellularNetworkState.InUse
                ConnectionState.NotInUse -> CellularNetworkState.NotInUse
            }
        }
    }
}
