/*
 * Turns presentation-layer destinations into navigable destinations. Only SetStaticIpv4Destination
 * is handled here: its address type and fixed IP type go through the two injected mappers to
 * become UI navigation arguments, and the saved address is passed through. Every other destination
 * is delegated to the global mapper. Mapping and navigating are separate steps: map builds an
 * IpV4InputScreen value, and only a later navigate call with a NavController performs the move.
 */
package advancedconfig

import androidx.navigation.NavController
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.ActionBarNavigationMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldActionBarNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.NavigationArgumentMapper
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import onboarding.clicks.VlanFixedIpToIpv4InputArgs
import app.router.NavigationSafeUtils

class IpFieldDestinationMapper(
    val globalDestinationMapper: DestinationMapper,
    val ipFieldToEditPresentationToUiMapper: NavigationArgumentMapper,
    val ipFieldActionBarPresentationToUiMapper: ActionBarNavigationMapper
) : DestinationMapper {

    /**
     * The else branch lets this mapper wrap the global one, so it only needs to override the
     * destinations it knows about.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is SeldaFenDestination.SetStaticIpv4Destination ->
                IpV4InputScreen(
                    ipField = ipFieldToEditPresentationToUiMapper.map(input = presentationDestination.fixedIpConfigurationAddressType),
                    savedIpv4Address = presentationDestination.savedIpv4Address,
                    actionBarTitle = ipFieldActionBarPresentationToUiMapper.map(input = presentationDestination.fixedIpType)
                )
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Holds already-converted UI arguments, so navigate needs no mappers; being a data class, two
     * screens with equal arguments compare equal.
     */
    data class IpV4InputScreen(
        val ipField: IpFieldNavigationArgument,
        val savedIpv4Address: String,
        val actionBarTitle: IpFieldActionBarNavigationArgument
    ) : NavigationDestination {

        /**
         * Packs the three stored values into VlanFixedIpToIpv4InputArgs directions and hands them
         * to navigateSafe rather than calling the controller directly.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController = navController,
                directions = VlanFixedIpToIpv4InputArgs(
                    ipField = ipField,
                    actionBarTitle = actionBarTitle,
                    savedIpv4Address = savedIpv4Address
                )
            )
        }
    }
}
