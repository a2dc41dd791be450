/*
 * Turns each DiscoveryState into the SelectNodeSetupState of the same name. Only the kind of state
 * is passed on, and nothing else is read from the input.
 */
package onboarding.mapping

import app.valranor.model.DiscoveryState
import app.mapping4.PresentationMapper
import com.galdenix.node.onboarding.presentation.selectnodesetup.SelectNodeSetupState

class ValraNorOptionsMapper : PresentationMapper<DiscoveryState, SelectNodeSetupState>() {
    override fun map(input: DiscoveryState): SelectNodeSetupState {
        // The when has no else branch, so adding a DiscoveryState subtype stops this from
        // compiling until a matching setup state is mapped here.
        return when (input) {
            is DiscoveryState.Idle -> SelectNodeSetupState.Idle
            is DiscoveryState.Mdns -> SelectNodeSetupState.Mdns
            is DiscoveryState.QrScanning -> SelectNodeSetupState.QrScanning
            DiscoveryState.Stopped -> SelectNodeSetupState.Stopped
            is DiscoveryState.SupportedModems -> SelectNodeSetupState.SupportedModems
        }
    }


}
