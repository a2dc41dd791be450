/*
 * Turns presentation-layer destinations into NavigationDestination objects that know how to move a
 * NavController, and hands any destination it does not recognise to a wrapped mapper. map only
 * chooses the target; the caller runs navigate on the result later. Most targets call
 * NavController.navigate with a resource action id or generated GlobalDirections. The payment
 * methods target instead launches an external view intent, and the two usage targets first check
 * the current destination so the same screen is not pushed twice. Arguments such as personId,
 * macAddress and deepLinkUrl are copied from the presentation destination into data classes and
 * passed on as navigation arguments.
 */
package app.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.invite.destination.InvitePersonPresentationDestination
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.directions.GlobalDirections
import app.retail.navigation.ExternalDeeplinkDestination as BlockerScreenMigratedAccountPresentationDestination
import app.retail.navigation.DeeplinkDestination as BlockerScreenPresentationDestination
import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.residential.presentation.membership.navigation.RenewalMembershipPresentationDestination
import com.plumewifi.plume.R
import app.learnmore.LearnMoreDestinations
import networkusage.CellularNetworkUsagePresentationDestination
import networkusage.IspNetworkUsagePresentationDestination

/**
 * Mapper class for mapping PresentationDestination to NavigationDestination.
 * For presentation destinations that don't match the defined cases, it delegates to the provided globalDestinationMapper.
 *
 * @param globalDestinationMapper The global mapper to delegate to for unmatched destinations.
 */
class RenewalMembershipDestinationMapper(
    private val globalDestinationMapper: app.common.destination.DestinationMapper
) : app.common.destination.DestinationMapper {

    /**
     * Builds no navigation itself; it returns an object whose navigate call does the work.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // The first five branches match singleton destinations by equality, the rest match by type
        // with is, and anything else falls through to globalDestinationMapper.
        return when (presentationDestination) {
            LearnMoreDestinations.PrimaryNameDestination -> {
                RecommendationDialogDestination
            }

            RenewalMembershipPresentationDestination.RenewNow -> {
                RenewMembershipDestination
            }

            RenewalMembershipPresentationDestination.ManagePayment -> {
                PaymentMethodsDestination
            }

            IspNetworkUsagePresentationDestination -> {
                SolmeLioUsageDestination
            }

            CellularNetworkUsagePresentationDestination -> {
                CellularNetworkUsageDestination
            }

            is InvitePersonPresentationDestination.InvitePersonConfirmEmail -> {
                // Copies personId from the matched destination; the result navigates to the
                // invite-confirm-email screen.
                PersonAssignedUiDestination(
                    personId = presentationDestination.personId,
                )
            }

            is InvitePersonPresentationDestination.InviteNewPerson -> {
                // Copies macAddress from the matched destination; the result opens the personal
                // info screen with it.
                InviteNewPersonUiDestination(
                    macAddress = presentationDestination.macAddress,
                )
            }

            is BlockerScreenPresentationDestination -> {
                // Both blocker-screen branches copy only deepLinkUrl; they differ in which
                // fragment the resulting destination opens.
                BlockerScreenUiDestination(
                    deepLinkUrl = presentationDestination.deepLinkUrl
                )
            }

            is BlockerScreenMigratedAccountPresentationDestination -> {
                BlockerScreenMigratedAccountUiDestination(
                    deepLinkUrl = presentationDestination.deepLinkUrl
                )
            }

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Data class, so two instances with the same deepLinkUrl compare equal.
     */
    data class BlockerScreenUiDestination(
        val deepLinkUrl: String,
    ) : NavigationDestination {
        /**
         * Passes deepLinkUrl as an argument of the global action to the blocker screen.
         */
        override fun navigate(navController: NavController) {
            navController.navigate(
                GlobalDirections.globalActionToBlockerScreenFragment(
                    deepLinkUrl = deepLinkUrl
                )
            )
        }
    }

    /**
     * Same shape as BlockerScreenUiDestination but targets the migrated-account blocker fragment.
     */
    data class BlockerScreenMigratedAccountUiDestination(
        val deepLinkUrl: String,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                GlobalDirections.globalActionToBlockerScreenMigratedAccountFragment(
                    deepLinkUrl = deepLinkUrl
                )
            )
        }
    }

    /**
     * Singleton with no arguments; it navigates by a raw action id from R.
     */
    object RecommendationDialogDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.globalAction_recommendationDialog_to_namePrimaryWifiFragment
            )
        }
    }

    /**
     * Navigates with the main_to_renewMembershipFragment action id, so the current graph must
     * define that action or navigate throws.
     */
    object RenewMembershipDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.main_to_renewMembershipFragment
            )
        }
    }

    /**
     * Leaves the app's navigation graph and opens the Play Store payment methods page with an
     * ACTION_VIEW intent.
     */
    object PaymentMethodsDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/paymentmethods"))
            // NEW_TASK is set because the NavController's context may not be an Activity, and
            // Android requires this flag when starting an activity from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                navController.context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                // No app can open the store page; log and stay on the current screen
                getGlobalLogger().log(exception)
            }
        }
    }

    /**
     * ActionOnlyNavDirections wraps the action id with no arguments.
     */
    object SolmeLioUsageDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Skip navigation when the usage details screen is already shown
            if (navController.currentDestination?.id != R.id.solmeLioUsageDetailsFragment) {
                navController.navigate(
                    ActionOnlyNavDirections(
                        actionId = R.id.globalAction_to_solmeLioUsageDetailsFragment
                    )
                )
            }
        }
    }

    object CellularNetworkUsageDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Skip navigation when the usage details screen is already shown
            if (navController.currentDestination?.id != R.id.cellularNetworkUsageDetailsFragment) {
                // This route always passes isPointRewardDeepLink = false.
                navController.navigate(
                    GlobalDirections.globalActionToLteNetworkUsageDetailsFragment(
                        isPointRewardDeepLink = false
                    )
                )
            }
        }
    }

    /**
     * Data class, so equality depends only on macAddress.
     */
    data class InviteNewPersonUiDestination(
        val macAddress: String,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The macAddress is sent as the deviceMacAddressAssignedToPerson argument.
            navController.navigate(
                GlobalDirections.globalActionToPersonalInfoFragment(
                    deviceMacAddressAssignedToPerson = macAddress,
                )
            )
        }
    }

    /**
     * Data class, so equality depends only on personId.
     */
    data class PersonAssignedUiDestination(
        val personId: String,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The personId is sent as the personId argument of the confirm-email action.
            navController.navigate(
                GlobalDirections.globalActionToInvitePersonConfirmEmailFragment(
                    personId = personId,
                )
            )
        }
    }
}
