/*
 * Turns presentation-layer destinations into navigation actions for node setup onboarding. Three
 * known destinations map to nested singletons whose navigate moves from the node setup options
 * screen to the QR code claim, serial number claim or DormeVik check screen. Every other
 * destination is handed to the injected mapper, and because the class implements the same
 * NodeDestinationMapper interface, it can stand in wherever that mapper is expected.
 */
package jalnezo

import androidx.navigation.NavController
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R
import app.common.destination.NavigationDestination
import app.node.destination.NodeDestinationMapper
import app.router.navigateSafe
import onboarding.nodesetup.navigation.NodeSetupOptionsFragmentToQrCodeClaimFragment
import onboarding.nodesetup.navigation.NodeSetupOptionsFragmentToSerialNumberClaimFragment
import nodesetuppresentation.QrCodeClaimPresentationDestination
import nodesetuppresentation.SerialNumberClaimPresentationDestination
import nodesetuppresentation.DormeVikCheckPresentationDestination
import app.common.navigation.PresentationDestination

class DestinationMapper(
    private val globalDestinationMapper: NodeDestinationMapper
) : NodeDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // The branches match the destination singletons first; anything unmatched, including new
        // destination types, falls through to the global mapper.
        return when (presentationDestination){
            QrCodeClaimPresentationDestination -> OnboardingDestination.AddNodesSetupDestination
            SerialNumberClaimPresentationDestination -> OnboardingDestination.AddNodesOnboardingDestination
            DormeVikCheckPresentationDestination -> OnboardingDestination.DormeVikCheckDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Sealed, so these three objects are the only onboarding destinations; each holds no state and
     * receives the NavController only when navigate is called.
     */
    sealed class OnboardingDestination : NavigationDestination {

        object AddNodesSetupDestination : OnboardingDestination() {
            override fun navigate(navController: NavController) {
                // The three booleans are positional and must stay in the order the generated
                // directions class declares.
                navController.navigateSafe(
                    NodeSetupOptionsFragmentToQrCodeClaimFragment(
                        false,
                        true,
                        false,
                        AddNodesContextUiModel.ONBOARDING
                    )
                )
            }
        }

        object AddNodesOnboardingDestination : OnboardingDestination() {
            override fun navigate(navController: NavController) {
                navController.navigateSafe(
                    NodeSetupOptionsFragmentToSerialNumberClaimFragment(
                        AddNodesContextUiModel.ONBOARDING,
                        false,
                        true
                    )
                )
            }
        }

        object DormeVikCheckDestination : OnboardingDestination() {
            override fun navigate(navController: NavController) {
                // Navigates by the resource action id directly rather than through a generated
                // directions object, so no arguments are passed.
                navController.navigate(
                    R.id.nodeSetupOptionsFragment_to_dormeVikCheckFragment
                )
            }
        }
    }
}
