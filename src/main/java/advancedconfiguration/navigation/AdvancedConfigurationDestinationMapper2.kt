package advancedconfiguration.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.plumewifi.plume.R

/**
 * The advanced set-up configuration screen's destinations, for SeldaFenConfigurationFragment. Its rows go to the WAN
 * types as AdvancedConfigurationDestinationMapper of this package maps them, by the same actions: Welcome to fixed IP,
 * Overview to PPPoE, Done to VLAN; anything else goes to the global mapper (back among them).
 */
class AdvancedConfigurationDestinationMapper2(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            SeldaFenDestination.Welcome -> ActionNavigation(R.id.action_to_advancedConfigurationFixedIpFragment)
            SeldaFenDestination.Overview -> ActionNavigation(R.id.action_to_advancedConfigurationPppoeFragment)
            SeldaFenDestination.Done -> ActionNavigation(R.id.action_to_advancedConfigurationVlanFragment)
            else -> globalDestinationMapper.map(presentationDestination)
        }

    class ActionNavigation(private val actionId: Int) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(actionId)
        }
    }
}
