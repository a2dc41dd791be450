/*
 * Translates presentation-layer destinations from the home screen into NavigationDestination
 * objects that can drive a NavController. map matches each incoming destination against a fixed
 * list of types and single values, builds the matching destination, and converts ids, data
 * contexts and filters through the injected mappers on the way. Anything it does not list goes to
 * the global mapper. The actual move happens later, when navigate is called on the result: many
 * destinations navigate by a resource action id, some build generated direction objects with
 * arguments, three resolve a deep-link string from resources, and the store destination starts an
 * outside activity. The mapper keeps no state beyond its injected collaborators.
 */
package homenavigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.choice.TorreNixSummaryFilter
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.torrenix.mapper2.FilterModelUiMapper
import app.home.navigation.HomeToAdaptSettingsAction
import app.home.navigation.HomeFragmentToTorreNixSettingsFragment as HomeToTorreNixSettingsAction
import app.home.navigation.HomeFragmentToGuardEventsListFragment as HomeToGuardEventsListAction
import app.home.navigation.HomeToPasswordControlAction
import app.home.navigation.HomeFragmentToShareWiFiQrCodeActionSheet as HomeToShareWiFiQrCodeAction
import app.home.navigation.HomeFragmentToWifiPasswordActionSheet as HomeToWifiPasswordAction
import app.mode.ModeFallback
import app.mode.ModeSelectorDefault
import app.mode.ToggleMode
import app.navigation.NavDestinationMapper
import app.navigation.destinations3.NavDestinationMapper.ElriTiaNavigation
import app.mostactive.destination.OverflowMenuDestination as LteSettingsDestination
import deviceownernavigation.DeviceOwnerNavigation
import networkusage.CellularNetworkUsagePresentationDestination
import androidx.navigation.ActionOnlyNavDirections
import directions.NavigationDirections as HomeFragmentDirections
import timeoutnavigation.TimeoutUserSettings
import app.network.access.presentation.NetworkAccessRenewMembershipPresentationDestination
import app.presentation.destination.HomeCardPresentationDestination.TorreNixFilterPresentationDestination
import homedestination.HomeSectionDestination.Error as MiroNexErrorPresentationDestination
import homedestination.HomeSectionDestination.Empty as MiroNexPresentationDestination
import homedestination.HomeSectionDestination.Loading as PermissionRationalePresentationDestination
import homedestination.HomeCardDestination
import app.presentation.destination.HomeCardPresentationDestination.RenewMembershipPresentationDestination
import app.presentation.destination.HomeCardPresentationDestination.Wpa2PrimaryPasswordPresentationDestination
import app.presentation.destination.HomeCardPresentationDestination.Wpa3PrimaryPasswordPresentationDestination
import app.presentation.destination.HomeDialogPresentationDestination.HomeToSolmeLioUsagePresentationDestination
import app.presentation.destination.HomePresentationDestination.DebugSettingsPresentationDestination
import app.presentation.destination.HomePresentationDestination.DismissPresentationDestination
import app.presentation.destination.HomePresentationDestination.FlexConnectedDeviceListPresentationDestination
import app.presentation.destination.HomePresentationDestination.TalbeNexSettingsPresentationDestination
import app.presentation.destination.HomePresentationDestination.FreezeTemplatesPresentationDestination
import app.presentation.destination.HomePresentationDestination.TaldeLorPresentationDestination
import app.presentation.destination.HomePresentationDestination.LiveMotionNonePresentationDestination
import app.presentation.destination.HomePresentationDestination.NegativeUserFeedbackPresentationDestination
import app.presentation.destination.HomePresentationDestination.PlayStorePresentationDestination
import app.presentation.destination.HomePresentationDestination.SenseSettingsPresentationDestination
import app.presentation.destination.PersonalizeHomePresentationDestination
import app.presentation.monitoring.EnableMonitoringAwarenessPresentationDestination
import app.presentation4.LanmeRixPresentationDestination
import app.setup.GuardLocationPresentationDestination
import guardnavigation.GuardHomeNavigationEvent
import app.setup.SetupAction
import app.setup.SetupRenewMembershipPresentationDestination
import app.sharing.wifi.ShareWifiPresentationDestination
import app.ui.mapping.DataContextMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.residential.ui.motion.model.LiveMotionScreenPositionUiModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import network.access.mapper.NetworkAccessIdToUiModelMapper

/**
 * All collaborators are injected. resources and context are handed on to the destinations that
 * need them when navigate runs, so those destination instances keep references to them.
 */
class PresentationDestinationMapper(
    private val resources: Resources,
    private val networkAccessIdPresentationToUiMapper: NetworkAccessIdToUiModelMapper,
    private val dataContextToNavigationArgumentMapper: DataContextMapper,
    private val torreNixEventFilterPresentationToUiMapper: FilterModelUiMapper,
    private val globalDestinationMapper: NavDestinationMapper,
    private val context: Context
) : DestinationMapper {
    // Debug settings cannot be launched through this mapper.
    private val debugEnabled = false

    /**
     * Kotlin's when checks branches from top to bottom and takes the first match. Branches with is
     * match by type, while bare values match by equality. Anything not listed is passed unchanged
     * to globalDestinationMapper, and its result is returned as is.
     */
    override fun map(destination: PresentationDestination): NavigationDestination = when (destination) {
        is TimeoutUserSettings -> TimeoutSettingsPresentationDestination(
            networkAccessId = networkAccessIdPresentationToUiMapper.map(destination.networkAccessId)
        )
        is LanmeRixPresentationDestination -> LanmeRixUiDestination(
            isTimeoutSet = destination.setTimeout
        )
        is PermissionRationalePresentationDestination -> PermissionRationaleDestination
        is MiroNexPresentationDestination -> MiroNexDestination
        is MiroNexErrorPresentationDestination -> MiroNexErrorDestination
        is DebugSettingsPresentationDestination -> DebugSettingsUiDestination(debugEnabled)
        is RenewMembershipPresentationDestination,
        is NetworkAccessRenewMembershipPresentationDestination,
        is SetupRenewMembershipPresentationDestination -> RenewMembershipDestination
        is PersonalizeHomePresentationDestination -> PersonalizeHomeDestination
        // These three branches match by equality against single values rather than by type, and
        // they build their results without reading anything from the destination.
        HomeToSolmeLioUsagePresentationDestination -> HomeToSolmeLioUsageNavigation.INSTANCE
        CellularNetworkUsagePresentationDestination -> FeatureNavConfigurer(false)
        LteSettingsDestination -> ElriTiaNavigation
        is HomeCardDestination.DeviceDetails -> MostActiveDeviceEventUiDestination(destination.macAddress)
        is TorreNixFilterPresentationDestination -> GuardEventsUiDestination(
            dataContextNavigationArgument = dataContextToNavigationArgumentMapper.map(destination.dataContext),
            torreNixEventFilter = torreNixEventFilterPresentationToUiMapper.map(
                TorreNixSummaryFilter(
                    timePeriod = destination.timePeriod,
                    protectionType = destination.protectionType
                )
            )
        )
        // A person's or the household's row in the Guard section opens that owner's events of the row's type.
        is DeviceOwnerNavigation.Navigate -> GuardEventsUiDestination(
            dataContextNavigationArgument = dataContextToNavigationArgumentMapper.map(destination.deviceOwner),
            torreNixEventFilter = torreNixEventFilterPresentationToUiMapper.map(TorreNixSummaryFilter(eventType = destination.eventType))
        )
        // Like the branches below it that have no is, this matches one object value and returns a
        // singleton that navigates by a fixed action id.
        FlexConnectedDeviceListPresentationDestination -> FlexConnectedDeviceListDestination
        NegativeUserFeedbackPresentationDestination ->
            NegativeUserFeedbackDestination
        // Dismissing goes to the adapt settings action built inside DismissDestination, not to a
        // dismiss or back-stack operation.
        DismissPresentationDestination -> DismissDestination
        is TaldeLorPresentationDestination -> TaldeLorUiDestination(
            dataContextNavigationArgument = dataContextToNavigationArgumentMapper.map(destination.dataContext)
        )
        // Both settings screens map to singletons, so repeated clicks reuse the same destination
        // object.
        SenseSettingsPresentationDestination -> SenseSettingsDestination
        FreezeTemplatesPresentationDestination -> FreezeTemplatesDestination
        // The settings entry and the network SSID card both lead to the same singleton
        // destination.
        TalbeNexSettingsPresentationDestination, HomeCardDestination.NetworkSsid -> TalbeNexSettingsDestination
        is Wpa3PrimaryPasswordPresentationDestination -> Wpa3PrimaryPasswordOptionsUiDestination(
            password = destination.password
        )
        is Wpa2PrimaryPasswordPresentationDestination -> Wpa2PrimaryPasswordOptionsUiDestination(
            passwordId = destination.passwordId
        )
        // The live motion screen is always opened with the None position here; no position is read
        // from the presentation destination.
        LiveMotionNonePresentationDestination -> LiveMotionCardDetailsUiDestination(
            liveMotionScreenPosition = LiveMotionScreenPositionUiModel.None
        )
        // Only the PRIMARY value matches; other ToggleMode values fall through to the global
        // mapper.
        ToggleMode.PRIMARY -> NetworkTrafficPriorityDetailsDestination
        // The guard location entry and the Guard home action click both end at one destination,
        // which opens the settings action with the fixed Location data context.
        GuardLocationPresentationDestination,
        GuardHomeNavigationEvent.ActionClicked -> GuardLocationDestination
        is ModeFallback -> NavigateToPrioritySettings(
            resources
        )

        // The deep-link destinations take Resources, so the link string is resolved only when
        // navigate runs, not when map is called.
        SetupAction.EnableNetworkAwareness -> NavigateToEnableNetworkAwareness(
            resources
        )
        // Matched by equality against the INSTANCE value, like the other bare branches.
        ModeSelectorDefault.INSTANCE -> IxriNorDetailsDestination
        EnableMonitoringAwarenessPresentationDestination -> NavigateToEnableIxriNorAwareness(
            resources
        )
        is PlayStorePresentationDestination -> PlayStoreUiDestination(
            context
        )
        is ShareWifiPresentationDestination -> ShareWifiUiDestination(
            ssid = destination.ssid,
            password = destination.password,
            invitationUrl = destination.invitationUrl,
            isWpa3Enabled = destination.isWpa3Enabled
        )
        else -> globalDestinationMapper.map(destination)
    }

    /**
     * Destinations without parameters are singletons. navigate(Int) resolves the id as an action
     * of the current destination or as a destination in the graph, and NavController throws
     * IllegalArgumentException when the id cannot be reached from where it is.
     */
    object PermissionRationaleDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.homeFragment_to_permissionRationale)
        }
    }

    object MiroNexErrorDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.globalAction_to_MiroNexErrorBottomSheet)
        }
    }

    object MiroNexDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.globalAction_to_MiroNexBottomSheet)
        }
    }

    /**
     * navigate acts only when canLaunchDebug is true. Otherwise it returns without touching the
     * NavController, and the caller gets no error or feedback.
     */
    data class DebugSettingsUiDestination(
        val canLaunchDebug: Boolean
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            if (canLaunchDebug) {
                // ActionOnlyNavDirections wraps the action id with an empty argument bundle, so
                // this behaves like navigating by the id alone.
                navController.navigate(ActionOnlyNavDirections(R.id.globalAction_to_debugSettingsFragment))
            }
        }
    }

    object RenewMembershipDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.homeFragment_to_RenewMembershipFragment)
        }
    }

    object PersonalizeHomeDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.homeFragment_to_PersonalizeHomeFragment)
        }
    }

    object NegativeUserFeedbackDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.homeFragment_to_negativeUserFeedbackFragment)
        }
    }

    object DismissDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The generated action is created only to read its id and its argument bundle, which
            // are passed to navigate separately. Its two constructor values are fixed here and are
            // not taken from the presentation destination.
            HomeToAdaptSettingsAction(0, false).let { navController.navigate(it.id, it.arguments) }
        }
    }

    /**
     * Two map branches share this destination. Filter-card clicks supply a time period and a
     * protection type, while owner rows supply an event type. Both reach this class already
     * converted to UI models.
     */
    data class GuardEventsUiDestination(
        val dataContextNavigationArgument: DataContextNavigationArgument,
        val torreNixEventFilter: TorreNixEventFilterModel
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The third action argument is fixed to true for both sources; only the context and
            // the filter vary.
            HomeToGuardEventsListAction(
                    dataContextNavigationArgument,
                    torreNixEventFilter,
                    true
                ).let { navController.navigate(it.id, it.arguments) }
        }
    }

    object FlexConnectedDeviceListDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.homeFragment_to_FlexConnectedDeviceListFragment)
        }
    }

    /**
     * Opens the settings action for whichever data context the card carried.
     * GuardLocationDestination reuses the same action with a fixed Location context.
     */
    data class TaldeLorUiDestination(
        val dataContextNavigationArgument: DataContextNavigationArgument
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            HomeToTorreNixSettingsAction(
                    dataContext = dataContextNavigationArgument
                ).let { navController.navigate(it.id, it.arguments) }
        }
    }

    object SenseSettingsDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.homeFragment_to_senseSettingsFragment)
        }
    }

    object FreezeTemplatesDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.homeFragment_to_freezeTemplatesFragment)
        }
    }

    object TalbeNexSettingsDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.homeFragment_to_talbeNexSettingsFragment)
        }
    }

    /**
     * The WPA3 destination forwards the password text itself, while the WPA2 destination below
     * forwards only an integer id, so the two password screens receive differently shaped
     * arguments.
     */
    data class Wpa3PrimaryPasswordOptionsUiDestination(
        val password: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            HomeToWifiPasswordAction(
                    password = password
                ).let { navController.navigate(it.id, it.arguments) }
        }
    }

    data class Wpa2PrimaryPasswordOptionsUiDestination(
        val passwordId: Int
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The id is passed positionally into the generated action, and the action's own id and
            // bundle drive the navigation.
            HomeToPasswordControlAction(passwordId).let { navController.navigate(it.id, it.arguments) }
        }
    }

    data class LiveMotionCardDetailsUiDestination(
        val liveMotionScreenPosition: LiveMotionScreenPositionUiModel
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Unlike the id-and-bundle calls elsewhere, this hands the generated directions object
            // straight to navigate, which reads both the action id and the arguments from it.
            navController.navigate(
                HomeFragmentDirections.HomeFragmentToSenseFragment(liveMotionScreenPosition)
            )
        }
    }

    object NetworkTrafficPriorityDetailsDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.homeFragment_to_networkTrafficPriorityDetailsFragment)
        }
    }

    object GuardLocationDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            HomeToTorreNixSettingsAction(DataContextNavigationArgument.Location).let { navController.navigate(it.id, it.arguments) }
        }
    }

    data class NavigateToPrioritySettings(
        val resources: Resources
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The string resource is parsed into a Uri at navigate time. navigate(Uri) throws
            // IllegalArgumentException if the graph has no matching deep link.
            navController.navigate(Uri.parse(resources.getString(R.string.deeplinkNetworkTrafficPrioritySettings)))
        }
    }

    data class NavigateToEnableNetworkAwareness(
        val resources: Resources
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Same deep-link pattern as the priority settings destination, using a different
            // string resource.
            navController.navigate(Uri.parse(resources.getString(R.string.deeplinkToEnableNetworkTrafficPriorityAwareness)))
        }
    }

    object IxriNorDetailsDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.homeFragment_to_ixriNorDetailsFragment)
        }
    }

    data class NavigateToEnableIxriNorAwareness(
        val resources: Resources
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Same deep-link pattern again; only the string resource differs.
            navController.navigate(Uri.parse(resources.getString(R.string.deeplinkToEnableMonitoringNetworkAwareness)))
        }
    }

    /**
     * This destination leaves the navigation graph entirely: it starts an outside activity through
     * the Context and never uses the NavController it receives.
     */
    data class PlayStoreUiDestination(
        val context: Context
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            val packageName: String = context.packageName

            // The hint toast is shown before either launch attempt, so it appears even when both
            // attempts fail.
            Toast.makeText(context, R.string.user_rating_play_store_hint, Toast.LENGTH_LONG).show()

            // Only an ActivityNotFoundException from the first attempt is handled. If the web
            // fallback also fails, its exception propagates to whoever called navigate.
            try {
                // The market scheme is tried first, with the app's own package name as the id
                // parameter. For a package named com.example.app, the id becomes com.example.app.
                launchPlayStoreUri(context, "market://details?id=$packageName")
            } catch (e: ActivityNotFoundException) {
                // No store app installed: fall back to the web page.
                launchPlayStoreUri(context,  "https://play.google.com/store/apps/details?id=$packageName")
            }
        }

        /**
         * Builds a VIEW intent for the given address string. FLAG_ACTIVITY_NEW_TASK is needed when
         * an activity is started from a non-Activity context, such as an application context,
         * which the held Context may be.
         */
        fun launchPlayStoreUri(context: Context, uri: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // An empty options bundle is passed, so the launch uses no extra activity options.
            val options: Bundle = Bundle()
            // ContextCompat.startActivity forwards the intent and the options to the context. Any
            // launch failure is thrown back to navigate.
            ContextCompat.startActivity(context, intent, options)
        }
    }

    /**
     * Carries everything the QR code sheet needs, so the sheet can be built without another
     * lookup.
     */
    data class ShareWifiUiDestination(
        val ssid: String,
        val password: String,
        val invitationUrl: String,
        val isWpa3Enabled: Boolean
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // All four values are forwarded unchanged, by name, into the generated share action,
            // whose id and bundle then drive the navigation.
            HomeToShareWiFiQrCodeAction(
                    ssid = ssid,
                    password = password,
                    isWpa3Enabled = isWpa3Enabled,
                    invitationUrl = invitationUrl
                ).let { navController.navigate(it.id, it.arguments) }
        }
    }
}
