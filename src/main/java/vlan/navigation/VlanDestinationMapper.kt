/*
 * Turns presentation-layer VLAN destinations into NavigationDestination objects that the UI later
 * runs against a NavController. Destinations for a new fixed-IP or PPPoE entry, and for the
 * success screen, become singleton objects. Edit destinations carry their presentation model into
 * the navigation action after an injected mapper converts it to a UI model. Any destination not
 * recognised here is handed to the global destination mapper, so VLAN screens sit on top of the
 * app-wide routing.
 */
package vlan.navigation

import advancedconfig.VlanFixedIpMapper
import androidx.navigation.NavController
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.VlanPresentationDestination
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model.TeldaLiaUiModel
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import vlan.pppoe.TeldaLiaDataMapper
import app.common.navigation.PresentationDestination
import app.router.navigateSafe
import app.vlan.ActionToVlanFixedIpFragment
import app.vlan.ActionToTeldaLiaFragment

class VlanDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val vlanFixedIpPresentationToUiMapper: VlanFixedIpMapper,
    private val teldaLiaPresentationToUiMapper: TeldaLiaDataMapper
) : DestinationMapper {
    /**
     * Destinations without a payload are matched by equality, and those with a payload by type
     * check, because each edit destination is a separate instance holding its own model.
     * Everything else falls to the else branch and the global mapper, including non-VLAN
     * destinations.
     */
    override fun map(presentationDestination: PresentationDestination) = when {
        presentationDestination == VlanPresentationDestination.NewVlanFixedIp -> {
            NewVlanFixedIpDestination
        }

        presentationDestination == VlanPresentationDestination.VlanSuccess -> {
            VlanSuccessDestination
        }

        presentationDestination is VlanPresentationDestination.EditVlanFixedIp -> {
            // The fixed-IP model is converted here, so the navigation action receives a
            // VlanFixedIpUiModel rather than the presentation type.
            EditVlanFixedIp(vlanFixedIpPresentationToUiMapper.map(presentationDestination.vlanFixedIp))
        }

        presentationDestination == VlanPresentationDestination.NewTeldaLia -> {
            NewTeldaLiaDestination
        }

        presentationDestination is VlanPresentationDestination.EditTeldaLia -> {
            EditTeldaLia(teldaLiaPresentationToUiMapper.map(presentationDestination.teldaLia))
        }

        else -> globalDestinationMapper.map(presentationDestination)
    }

    /**
     * Passes null to open the fixed-IP screen with no existing entry; EditVlanFixedIp passes a
     * model instead.
     */
    object NewVlanFixedIpDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(ActionToVlanFixedIpFragment(null))
        }
    }

    data class EditVlanFixedIp(val vlanFixedIp: VlanFixedIpUiModel) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                ActionToVlanFixedIpFragment(vlanFixedIp)
            )
        }
    }

    object NewTeldaLiaDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // A null argument opens the PPPoE screen for a new entry; EditTeldaLia passes an
            // existing model instead.
            navController.navigateSafe(ActionToTeldaLiaFragment(null))
        }
    }

    data class EditTeldaLia(val teldaLia: TeldaLiaUiModel) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                ActionToTeldaLiaFragment(teldaLia)
            )
        }
    }

    object VlanSuccessDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Navigates by a resource action id with no argument, from the VLAN configuration
            // screen to the success screen.
            navController.navigate(R.id.action_advancedConfigurationVlanFragment_to_success)
        }
    }
}
