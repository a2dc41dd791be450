/*
 * Builds Jetpack Navigation actions as NavDirections values. Each nested data class pairs one
 * fixed action resource id with a Bundle of arguments made from its constructor properties. A
 * caller creates one of these classes, directly or through the companion factory functions, and
 * passes it to a NavController. The NavController uses actionId to pick the action and arguments
 * to hand values to the target destination. The arguments getter builds a new Bundle on every
 * read, so the properties are the only state. Bundle keys are literal strings that the receiving
 * destination must read back under the same names.
 */
package directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.node.onboarding.ui.systemfeatures.model.BluetoothAndLocationServicesEnablementTypeUiModel
import com.galdenix.residential.ui.home.model.HomeDeeplinkDestination
import com.galdenix.residential.ui.motion.model.LiveMotionScreenPositionUiModel
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * Holds no state of its own and acts only as a namespace for the action classes and the factory
 * companion.
 */
class NavigationDirections {
    /**
     * The companion is named, so Java callers reach these functions through
     * NavigationDirections.ActionFactory, while Kotlin callers call them on NavigationDirections
     * directly. Each function returns the NavDirections interface, so callers never depend on
     * which action class was built.
     */
    companion object ActionFactory {
        /**
         * Only loginSuccessful is exposed here; loginType keeps its null default, so the launch
         * destination always receives a null string under that key when this factory is used.
         */
        fun globalActionToLaunchFragment(
            loginSuccessful: Boolean = false,
        ): NavDirections = GlobalActionToLaunchFragment(loginSuccessful = loginSuccessful)

        /**
         * Both arguments are required here, unlike the constructor of GlobalActionToOnboarding,
         * which defaults them to ONBOARDING and CONNECT_PIECES.
         */
        fun toOnboardingWithContext(
            addNodesContext: AddNodesContextUiModel,
            destination: OnboardingSubdestination,
        ): NavDirections = GlobalActionToOnboarding(addNodesContext = addNodesContext, destination = destination)

        /**
         * Delegates with the ONBOARDING context. For example, toOnboarding(d) is equal by data
         * class equality to GlobalActionToOnboarding(AddNodesContextUiModel.ONBOARDING, d).
         */
        fun toOnboarding(
            destination: OnboardingSubdestination,
        ): NavDirections = toOnboardingWithContext(
            addNodesContext = AddNodesContextUiModel.ONBOARDING,
            destination = destination,
        )

        /**
         * Takes no add-nodes context, because GlobalActionToLteOnboarding carries only a
         * destination argument.
         */
        fun toLteOnboarding(
            destination: OnboardingSubdestination,
        ): NavDirections = GlobalActionToLteOnboarding(destination = destination)

        /**
         * showBottomNavigation is not exposed and stays false. Passing null explicitly for url or
         * webViewTitle overrides the empty-string default, and a null string is then stored in the
         * Bundle.
         */
        fun globalActionToWebView(
            url: String? = "",
            webViewTitle: String? = "",
        ): NavDirections = GlobalActionToWebView(
            url = url,
            webViewTitle = webViewTitle
        )
    }

    /**
     * The deeplink destination defaults to NONE, so navigating without choosing one still writes
     * an entry under the deeplinkDestination key.
     */
    data class AuthenticationToHomeFragment(
        val deeplinkDestination: HomeDeeplinkDestination =  HomeDeeplinkDestination.NONE,
    ): NavDirections {
        /**
         * NavController looks this id up from the current destination, so the action must be
         * defined on that destination or globally in the graph.
         */
        override val actionId: Int
            get() = R.id.authentication_to_homeFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // The branch is chosen from the declared class, not from the runtime value.
                // Parcelable is tested first, so a type implementing both interfaces is stored
                // with putParcelable. A Java enum is Serializable, so an enum that is not
                // Parcelable takes the second branch. This when has no else, so a type matching
                // neither branch leaves the key absent instead of throwing.
                when {
                    Parcelable::class.java.isAssignableFrom(HomeDeeplinkDestination::class.java) -> putParcelable("deeplinkDestination", deeplinkDestination as Parcelable)
                    Serializable::class.java.isAssignableFrom(HomeDeeplinkDestination::class.java) -> putSerializable("deeplinkDestination", deeplinkDestination as Serializable)
                }
            }
        }

    /**
     * Adds deepLinkSource compared with GlobalActionToLaunchFragment. All three values are written
     * under keys equal to their property names.
     */
    data class AuthenticationToLaunchFragment(
        val loginSuccessful: Boolean = false,
        val loginType: String? = null,
        val deepLinkSource: Boolean = false,
    ): NavDirections {
        override val actionId: Int
            get() = R.id.authentication_to_launchFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("loginSuccessful", loginSuccessful)
                // putString accepts null, so a missing loginType is stored as a null entry under
                // the key rather than being omitted.
                putString("loginType", loginType)
                putBoolean("deepLinkSource", deepLinkSource)
            }
    }
    
    data class HomeFragmentToSenseFragment(
        val senseAction: LiveMotionScreenPositionUiModel? = null,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.homeFragment_to_senseFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // senseAction may be null. The Parcelable branch passes it through unchanged, and
                // the Serializable branch casts to a nullable type, so a null value is stored
                // under the key without a cast failure.
                when {
                    Parcelable::class.java.isAssignableFrom(LiveMotionScreenPositionUiModel::class.java) -> putParcelable("senseAction", senseAction)
                    Serializable::class.java.isAssignableFrom(LiveMotionScreenPositionUiModel::class.java) -> putSerializable("senseAction", senseAction as Serializable?)
                }
            }
    }

    /**
     * @param deeplinkDestination The payload might carry information specific to the [deeplinkDestination] selected.
     */
    data class GlobalToHomeFragment(
        val deeplinkDestination: HomeDeeplinkDestination,
    ): NavDirections {
        override val actionId: Int
            get() = R.id.global_to_homeFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // This when has an else that throws UnsupportedOperationException. The throw
                // happens when arguments is read, typically during navigation, not when the object
                // is constructed.
                when {
                    Parcelable::class.java.isAssignableFrom(HomeDeeplinkDestination::class.java) -> putParcelable("deeplinkDestination", deeplinkDestination as Parcelable)
                    Serializable::class.java.isAssignableFrom(HomeDeeplinkDestination::class.java) -> putSerializable("deeplinkDestination", deeplinkDestination as Serializable)
                    else -> throw UnsupportedOperationException("${HomeDeeplinkDestination::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * The flag has no default, so every caller must state whether the timeout is set.
     */
    data class HomefragmentToLanmeRix(
        val isTimeoutSet: Boolean,
    ): NavDirections {
        override val actionId: Int
            get() = R.id.homefragment_to_lanmeRix
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isTimeoutSet", isTimeoutSet)
            }
    }

    data class HomefragmentToTimeoutSettingsFragment(
        val networkAccessId: NetworkAccessIdUiModel,
    ): NavDirections {
        override val actionId: Int
            get() = R.id.homefragment_to_timeoutSettingsFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // The Parcelable branch passes networkAccessId without a cast, while the
                // Serializable branch casts it. A type matching neither makes reading arguments
                // throw.
                when {
                    Parcelable::class.java.isAssignableFrom(NetworkAccessIdUiModel::class.java) -> putParcelable("networkAccessId", networkAccessId)
                    Serializable::class.java.isAssignableFrom(NetworkAccessIdUiModel::class.java) -> putSerializable("networkAccessId", networkAccessId as Serializable)
                    else -> throw UnsupportedOperationException("${NetworkAccessIdUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    // Open the bluetooth and location services enablement fragment.
    /**
     * @param type The payload carries information specific to the [BluetoothAndLocationServicesEnablementTypeUiModel] [type] of enablement requested.
     */
    data class GlobalActionToBluetoothAndLocationServicesEnablementFragment(
        val type: BluetoothAndLocationServicesEnablementTypeUiModel,
    ): NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_bluetoothAndLocationServicesEnablementFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // The type property is not nullable and has no default, so a value is always
                // present for the cast in whichever branch matches. A type matching neither branch
                // throws when arguments is read.
                when {
                    Parcelable::class.java.isAssignableFrom(BluetoothAndLocationServicesEnablementTypeUiModel::class.java) -> putParcelable("type", type as Parcelable)
                    Serializable::class.java.isAssignableFrom(BluetoothAndLocationServicesEnablementTypeUiModel::class.java) -> putSerializable("type", type as Serializable)
                    else -> throw UnsupportedOperationException("${BluetoothAndLocationServicesEnablementTypeUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    // Open the main bluetooth and location services enablement fragment.
    /**
     * @param type The payload carries information specific to the [BluetoothAndLocationServicesEnablementTypeUiModel] [type] of enablement requested.
     */
    data class GlobalActionToMainBluetoothAndLocationServicesEnablementFragment(
        val type: BluetoothAndLocationServicesEnablementTypeUiModel,
    ): NavDirections {
        /**
         * The arguments Bundle is built the same way as in the previous class, under the same
         * "type" key; only the action id differs.
         */
        override val actionId: Int
            get() = R.id.globalAction_to_mainBluetoothAndLocationServicesEnablementFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(BluetoothAndLocationServicesEnablementTypeUiModel::class.java) -> putParcelable("type", type as Parcelable)
                    Serializable::class.java.isAssignableFrom(BluetoothAndLocationServicesEnablementTypeUiModel::class.java) -> putSerializable("type", type as Serializable)
                    else -> throw UnsupportedOperationException("${BluetoothAndLocationServicesEnablementTypeUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    data class GlobalActionToLteNetworkUsageDetailsFragment(
        val shouldStartSpeedTest: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_lteNetworkUsageDetailsFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // shouldStartSpeedTest defaults to false, so the target only starts a speed test
                // when a caller passes true.
                putBoolean("shouldStartSpeedTest", shouldStartSpeedTest)
            }
    }

    /**
     * @param addNodesContext Context for the add nodes onboarding
     * @param destination The destination of the onboarding subflow
     */
    data class GlobalActionToOnboarding(
        val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING,
        val destination: OnboardingSubdestination = OnboardingSubdestination.CONNECT_PIECES
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_onboarding
        override val arguments: Bundle
            get() = Bundle().apply {
                // The two when blocks run independently, one per argument, and neither has an
                // else. If one type matches no branch, only that key is skipped; the other key is
                // still written.
                when {
                    Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) -> putParcelable("addNodesContext", addNodesContext as Parcelable)
                    Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) -> putSerializable("addNodesContext", addNodesContext as Serializable)
                }
                when {
                    Parcelable::class.java.isAssignableFrom(OnboardingSubdestination::class.java) -> putParcelable("destination", destination as Parcelable)
                    Serializable::class.java.isAssignableFrom(OnboardingSubdestination::class.java) -> putSerializable("destination", destination as Serializable)
                }
            }
    }

    /**
     * @param destination The destination of the onboarding subflow
     */
    data class GlobalActionToLteOnboarding(
        val destination: OnboardingSubdestination = OnboardingSubdestination.CONNECT_PIECES,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_lteOnboarding
        override val arguments: Bundle
            get() = Bundle().apply {
                // The destination is written the same way as in GlobalActionToOnboarding, but no
                // addNodesContext key is added.
                when {
                    Parcelable::class.java.isAssignableFrom(OnboardingSubdestination::class.java) -> putParcelable("destination", destination as Parcelable)
                    Serializable::class.java.isAssignableFrom(OnboardingSubdestination::class.java) -> putSerializable("destination", destination as Serializable)
                }
            }
    }

    /**
     * @param addNodesContext Context for the add nodes onboarding
     * @param destination The destination of the onboarding subflow
     */
    data class GlobalActionToPostOnboarding(
        val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING,
        val destination: OnboardingSubdestination = OnboardingSubdestination.CONNECT_PIECES
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_post_onboarding
        /**
         * Produces the same Bundle as GlobalActionToOnboarding for equal inputs, for example
         * ONBOARDING and CONNECT_PIECES by default; only actionId tells the two apart.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) -> putParcelable("addNodesContext", addNodesContext as Parcelable)
                    Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) -> putSerializable("addNodesContext", addNodesContext as Serializable)
                }
                when {
                    Parcelable::class.java.isAssignableFrom(OnboardingSubdestination::class.java) -> putParcelable("destination", destination as Parcelable)
                    Serializable::class.java.isAssignableFrom(OnboardingSubdestination::class.java) -> putSerializable("destination", destination as Serializable)
                }
            }
    }

    data class GlobalActionRecommendationDialogToAdaptSettingsFragment(
        val selectedTabPosition: Int = 0,
        val autoShareHomeWifiFirstPassword: Boolean = false,
    ): NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_recommendationDialog_to_adaptSettingsFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // The tab position is stored as given, with no range check, so a receiver sees any
                // Int a caller passes, including negative values.
                putInt("selectedTabPosition", selectedTabPosition)
                putBoolean("autoShareHomeWifiFirstPassword", autoShareHomeWifiFirstPassword)
            }
    }

    data class GlobalActionToLaunchFragment(
        val loginSuccessful: Boolean = false,
        val loginType: String? = null,
    ): NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_launchFragment
        /**
         * Same keys as the first two entries of AuthenticationToLaunchFragment, but with no
         * deepLinkSource value and a different action id.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("loginSuccessful", loginSuccessful)
                putString("loginType", loginType)
            }
    }

    /**
     * @param personId The id of the person to resend email invitation to
     */
    data class GlobalActionToInvitePersonConfirmEmailFragment(
        val personId: String,
        val isMiroNexInvitationFlow: Boolean
    ): NavDirections {
        /**
         * This secondary constructor defaults isMiroNexInvitationFlow to true, while
         * the primary constructor has no default.
         */
        constructor(personId: String): this(personId, true)
        override val actionId: Int
            get() = R.id.globalAction_to_invitePersonConfirmEmailFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // personId is required and stored as is; with the secondary constructor,
                // isMiroNexInvitationFlow becomes true.
                putString("personId", personId)
                putBoolean("isMiroNexInvitationFlow", isMiroNexInvitationFlow)
            }
    }

    data class GlobalActionToScheduledInternetFreezeFragment(
        val freezeSubjectId: FreezeSubjectIdUiModel
    ): NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_scheduledInternetFreezeFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // A type matching neither Parcelable nor Serializable makes reading arguments
                // throw UnsupportedOperationException.
                when {
                    Parcelable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java) -> putParcelable("freezeSubjectId", freezeSubjectId as Parcelable)
                    Serializable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java) -> putSerializable("freezeSubjectId", freezeSubjectId as Serializable)
                    else -> throw UnsupportedOperationException("${FreezeSubjectIdUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    data class GlobalActionToNodeDetailsFragment(
        val nodeId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_NodeDetailsFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // nodeId is a non-null String with no default, so the key is always present with a
                // non-null value.
                putString("nodeId", nodeId)
            }
    }

    data class GlobalActionToPersonalInfoFragment(
        val deviceMacAddressAssignedToPerson: String,
        val isMiroNexInvitationFlow: Boolean
    ): NavDirections {
        /**
         * The no-argument constructor sends an empty address and false, while the one-argument
         * constructor sends true. For example, GlobalActionToPersonalInfoFragment() and
         * GlobalActionToPersonalInfoFragment("") differ only in isMiroNexInvitationFlow.
         */
        constructor(): this("", false)
        constructor(deviceMacAddressAssignedToPerson: String): this(deviceMacAddressAssignedToPerson, true)
        override val actionId: Int
            get() = R.id.globalAction_to_personalInfoFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("deviceMacAddressAssignedToPerson", deviceMacAddressAssignedToPerson)
                putBoolean("isMiroNexInvitationFlow", isMiroNexInvitationFlow)
            }
    }

    /**
     * @property url The url of the webview
     * @property webViewTitle The title of the webview
     * @property showBottomNavigation If set to true it will navigate to webview with bottom navigation
     */
    data class GlobalActionToWebView(
        val url: String? = "",
        val webViewTitle: String? = "",
        val showBottomNavigation: Boolean = false
    ): NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_webView
        override val arguments: Bundle
            get() = Bundle().apply {
                // Both url and the title may be null, and putString stores null as a value, so the
                // key is present either way.
                putString("url", url)
                // The Bundle key "webView_title" differs from the property name, so the receiving
                // destination must read that exact key.
                putString("webView_title", webViewTitle)
                putBoolean("showBottomNavigation", showBottomNavigation)
            }
    }

    /**
     * @param deepLinkUrl The migrated account deeplink url
     */
    data class GlobalActionToBlockerScreenMigratedAccountFragment(
        val deepLinkUrl: String
    ): NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_blockerScreenMigratedAccountFragment
        /**
         * Writes a single deepLinkUrl entry; the blocker-screen action below uses the same key and
         * differs only in actionId.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("deepLinkUrl", deepLinkUrl)
            }
    }

    data class GlobalActionToBlockerScreenFragment(
        val deepLinkUrl: String
    ): NavDirections {
        override val actionId: Int
            get() = R.id.globalAction_to_blockerScreenFragment
        /**
         * Matches GlobalActionToBlockerScreenMigratedAccountFragment argument for argument. Data
         * class equality still separates the two, because they are different classes.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("deepLinkUrl", deepLinkUrl)
            }
    }
}
