/*
 * Maps presentation destinations from the expired-membership flow to navigation destinations.
 * IspSubscription and InAppPurchase get local destination types, and every other destination is
 * handed to the global NavDestinationMapper, so this mapper only needs to know the membership
 * cases.
 */
package app.membership

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.navigation.NavDestinationMapper
import com.galdenix.residential.presentation.membership.navigation.ExpiredMembershipPresentationDestination

class ExpiredMembershipDestinationMapper(
    private val globalDestinationMapper: NavDestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is ExpiredMembershipPresentationDestination.IspSubscription ->
                IspSubscriptionUiDestination(presentationDestination.url)
            // InAppPurchase is matched by equality rather than by type, since it is a single
            // object value.
            ExpiredMembershipPresentationDestination.InAppPurchase -> InAppPurchaseUiDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    object InAppPurchaseUiDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // no operation
        }
    }

    /**
     * Being a data class, two instances with the same url compare equal.
     */
    data class IspSubscriptionUiDestination(
        private val url: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // no operation
        }
    }
}
