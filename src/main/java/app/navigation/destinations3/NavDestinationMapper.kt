/*
 * Turns presentation destinations for usage-details screens into actions that run against a
 * NavController. Anything it does not recognise is handed to the injected global mapper. map
 * checks singleton destinations by equality and device destinations by type, and wraps each match
 * in a nested NavigationDestination that navigates only when navigate is called. The device
 * variants pass their MAC address into generated direction objects through
 * NavigationSafeUtils.navigateSafe, while the other variants navigate directly by action id.
 */
package app.navigation.destinations3

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.solmelio.SolmeLioUsageDetailsFragmentToDeviceDetailsFragment as SolmeLioUsageToDeviceDetailsAction
import app.mostactive.destination.MostActiveDeviceDestination.MostActiveIspDeviceDestination
import app.mostactive.destination.MostActiveDeviceDestination.MostActiveLteDeviceDestination
import app.mostactive.destination.MostActiveDeviceDestination.MostActiveNoneDestination
import app.mostactive.destination.OverflowMenuDestination as MostActiveLoadingDestination
import app.navigation.lte.LteNetworkUsageDetailsFragmentToDeviceDetailsFragment as LteUsageToDeviceDetailsDirections
import app.sollerel.destination.SolleRelHistoryDestination
import app.common.destination.DestinationMapper as PresentationDestinationMapper
import app.router.NavigationSafeUtils
import com.plumewifi.plume.R

class NavDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
) : PresentationDestinationMapper {

    /**
     * NavController.navigate with an action id throws if the current destination has no such
     * action, so this expects the LTE usage details screen to be current.
     */
    object ElriTiaNavigation : NavigationDestination {
        override fun navigate(navController: NavController) =
            navController.navigate(R.id.lteNetworkUsageDetailsFragment_to_elriTiaFragment)
    }

    /**
     * In map, this ISP variant uses the SolmeLio usage direction, while
     * MostActiveDeviceUiDestination below uses the LTE usage direction.
     */
    data class MostActiveIspDeviceUiDestination(val macAddress: String) : NavigationDestination {
        override fun navigate(navController: NavController) =
            NavigationSafeUtils.navigateSafe(navController, SolmeLioUsageToDeviceDetailsAction(macAddress))
    }

    data class MostActiveDeviceUiDestination(val macAddress: String) : NavigationDestination {
        override fun navigate(navController: NavController) =
            NavigationSafeUtils.navigateSafe(navController, LteUsageToDeviceDetailsDirections(macAddress))
    }

    object RenewMembershipNavigation : NavigationDestination {
        override fun navigate(navController: NavController) =
            navController.navigate(R.id.solmeLioUsageDetailsFragment_to_renewMembershipFragment)
    }

    object SolleRelHistoryNavigation : NavigationDestination {
        override fun navigate(navController: NavController) =
            navController.navigate(R.id.solmeLioUsageDetailsFragment_to_solleRelHistoryFragment)
    }

    /**
     * For example, MostActiveLteDeviceDestination("aa:bb") becomes
     * MostActiveDeviceUiDestination("aa:bb"), which navigates through the LTE usage directions
     * with that address. Any destination matched by none of the branches goes to
     * globalDestinationMapper, so this mapper only overrides these few cases.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination = when {
        presentationDestination == MostActiveLoadingDestination -> ElriTiaNavigation
        presentationDestination is MostActiveLteDeviceDestination -> {
            MostActiveDeviceUiDestination(presentationDestination.macAddress)
        }
        presentationDestination is MostActiveIspDeviceDestination -> {
            MostActiveIspDeviceUiDestination(presentationDestination.macAddress)
        }
        // The None variant carries no address and leads to the renew membership screen rather than
        // to device details.
        presentationDestination is MostActiveNoneDestination -> RenewMembershipNavigation
        presentationDestination == SolleRelHistoryDestination -> SolleRelHistoryNavigation
        else -> globalDestinationMapper.map(presentationDestination)
    }
}
