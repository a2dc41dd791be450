/*
 * Turns the fixed-IP screen's presentation destinations into navigation steps. Each of the five IP
 * fields maps to an Ipv4Input that pairs the field's argument with the matching action-bar title.
 * Done maps to the success screen. Any other destination is handed to the global mapper, so this
 * mapper overrides only these six targets.
 */
package destinationmapper

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import app.ui.navigation2.ActionToAdvancedConfigurationIpv4InputFragment
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldActionBarNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldNavigationArgument
import com.plumewifi.plume.R
import navigation.NavigationTarget

/**
 * Maps the fixed IP screen's targets: each field opens the IPv4 editor for that field, Done opens
 * the success screen; everything else goes to the global mapper.
 */
class AdvancedConfigurationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {

    /**
     * Matching is by equality on the NavigationTarget values; anything unmatched, including other
     * destination types, falls through to the else branch.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            // The field argument and the title argument must name the same field. Mixing them
            // would open the editor for one field under another field's title.
            NavigationTarget.StaticIp -> Ipv4Input(
                IpFieldNavigationArgument.StaticIpNavigationArgument,
                IpFieldActionBarNavigationArgument.StaticIpNavigationArgument
            )
            NavigationTarget.Subnet -> Ipv4Input(
                IpFieldNavigationArgument.SubnetNavigationArgument,
                IpFieldActionBarNavigationArgument.SubnetNavigationArgument
            )
            NavigationTarget.Gateway -> Ipv4Input(
                IpFieldNavigationArgument.GatewayNavigationArgument,
                IpFieldActionBarNavigationArgument.GatewayNavigationArgument
            )
            NavigationTarget.PrimaryDns -> Ipv4Input(
                IpFieldNavigationArgument.PrimaryDnsNavigationArgument,
                IpFieldActionBarNavigationArgument.PrimaryDnsNavigationArgument
            )
            NavigationTarget.SecondaryDns -> Ipv4Input(
                IpFieldNavigationArgument.SecondaryDnsNavigationArgument,
                IpFieldActionBarNavigationArgument.SecondaryDnsNavigationArgument
            )
            NavigationTarget.Done -> SuccessNavigation
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Opens the IPv4 editor for one field; the edited value comes back as a navigation result
     * under the field's name.
     */
    data class Ipv4Input(
        private val ipField: IpFieldNavigationArgument,
        private val actionBarTitle: IpFieldActionBarNavigationArgument
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Goes through the safe-navigation helper and passes an empty string as the action's
            // third argument.
            NavigationSafeUtils.navigateSafely(
                navController,
                ActionToAdvancedConfigurationIpv4InputFragment(ipField, actionBarTitle, "")
            )
        }
    }

    /**
     * This is a singleton because it carries no arguments.
     */
    object SuccessNavigation : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Unlike Ipv4Input, this calls the NavController directly rather than through
            // NavigationSafeUtils.
            navController.navigate(R.id.seldaFenSuccessFragment)
        }
    }
}
