/*
 * Turns destinations from the advanced configuration flow into NavigationDestination objects that
 * drive a NavController. mapDestination checks a fixed set of known destinations by equality and
 * returns a matching singleton. For the static IPv4 case it builds a ToSetStaticIpv4 from the two
 * injected argument mappers. Anything else goes to the global DestinationMapper. Nothing navigates
 * until the caller passes a NavController to navigate on the returned object.
 */
package advancedconfiguration.navigation

import seldafen.SeldaFenSuccess
import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import app.ui.navigation2.AdvancedConfigurationIpv4InputAction
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.ActionBarNavigationMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldActionBarNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.NavigationArgumentMapper
import com.plumewifi.plume.R

internal class AdvancedConfigurationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val ipFieldToEditPresentationToUiMapper: NavigationArgumentMapper,
    private val ipFieldActionBarPresentationToUiMapper: ActionBarNavigationMapper,
) : AdvancedConfigurationNavigationMapper {
    /**
     * The equality checks run before the `is` check, and the global mapper is the final fallback.
     * The mapping is Welcome to FixedIpNavigation, Overview to PppoeNavigation and Done to
     * VlanNavigation, so changing one branch changes which screen opens.
     */
    override fun mapDestination(presentationDestination: PresentationDestination): NavigationDestination =
        if(presentationDestination == SeldaFenSuccess) SeldaFenSuccessNavigation else if(presentationDestination == SeldaFenDestination.Welcome) FixedIpNavigation else if(presentationDestination == SeldaFenDestination.Overview) PppoeNavigation else if(presentationDestination == SeldaFenDestination.Done) VlanNavigation else if(presentationDestination is SeldaFenDestination.SetStaticIpv4Destination) {
            // The hard casts throw ClassCastException if either mapper returns a different
            // argument type for the given address type or fixed IP type.
            ToSetStaticIpv4(ipFieldToEditPresentationToUiMapper.toNavArgument(presentationDestination.fixedIpConfigurationAddressType) as IpFieldNavigationArgument, presentationDestination.savedIpv4Address,
                ipFieldActionBarPresentationToUiMapper.toNavArgument(presentationDestination.fixedIpType) as IpFieldActionBarNavigationArgument
            )
        } else globalDestinationMapper.map(presentationDestination)

    /**
     * Data class equality compares all three arguments, so two destinations with the same field,
     * address and title are equal.
     */
    data class ToSetStaticIpv4(
        private val ipField: IpFieldNavigationArgument,
        private val savedIpv4Address: String,
        private val actionBarTitle: IpFieldActionBarNavigationArgument
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The action takes the title before the saved address, which is not the constructor's
            // order.
            NavigationSafeUtils.navigateSafely(navController, AdvancedConfigurationIpv4InputAction(ipField, actionBarTitle, savedIpv4Address))
        }
    }

    /**
     * The stateless singletons below each navigate to one fixed resource id.
     */
    object FixedIpNavigation : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_to_advancedConfigurationFixedIpFragment)
        }
    }

    object SeldaFenSuccessNavigation : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Navigates by fragment id and passes explicit null arguments and null NavOptions.
            navController.navigate((R.id.seldaFenSuccessFragment), null, null)
        }
    }

    object PppoeNavigation : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_to_advancedConfigurationPppoeFragment)
        }
    }

    object VlanNavigation : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_to_advancedConfigurationVlanFragment)
        }
    }
}
