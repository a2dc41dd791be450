/*
 * Defines the onboarding flow's analytics events as a tree of singleton objects and a few data
 * classes, each giving a fixed tracked name and a property map. OnboardingEvent supplies an empty
 * default from AnalyticsEvent.NoProperties, and only the data classes carrying a payload override
 * properties() to build a GraveAnalyticsEvent from key/value pairs. ViewEvent, ActionEvent and
 * TapEvent take the name through their constructor and make it final, so each object fixes its own
 * string. SwipeEvent and DismissEvent fix one name in the base instead, so every subclass reports
 * the same string. The classes declare only vals and need no call order.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as GraveAnalyticsEvent

abstract class OnboardingEvent : AnalyticsEvent {
    /**
     * The default for every event that doesn't override it, so objects carrying no payload send no
     * properties.
     */
    override fun properties(): GraveAnalyticsEvent = AnalyticsEvent.NoProperties.properties()

   /**
    * Because name is final here, a subclass can set its name only through this constructor
    * argument, never by overriding.
    */
   abstract class ViewEvent(final override val name: String) : OnboardingEvent() {

       object LaunchScreenView : ViewEvent("Onboarding - View - Launch Screen")

       object MembershipStartView : ViewEvent("Onboarding - View - Membership start")

       object AccountCreationEmailView : ViewEvent("Onboarding - View - Account Creation Email Screen")
       object AccountCreationEmailVerificationView : ViewEvent("Onboarding - View - Account Creation Email Verification Screen")

       object OptimizationTipsView : ViewEvent("Onboarding - View - Optimization Tips")

       object NameYourPrimaryNetworkView : ViewEvent("Onboarding - View - Name your primary network")

       object NodeTypeSelectionView : ViewEvent("Onboarding - View - Node Type Selection Screen")

       object PodBeldaVexView : ViewEvent("Onboarding - View - Pod Connect the Pieces Screen")

       object PodConnectBleDiscoveryView : ViewEvent("Onboarding - View - Pod Connect the Pieces BLE Discovery Screen")

       object AddRemainingNodesView : ViewEvent("Onboarding - View - Add remaining nodes")

       // As a data class, two dialogs with equal errors compare equal, while the nested ErrorType
       // objects are singletons compared by identity.
       data class ErrorDialog(val error: ErrorType) : ViewEvent("Onboarding - View - Error Dialog") {
            /**
             * The map has only the errorType key, read from the error's name: for example,
             * EnableBluetoothError yields errorType to "EnableBluetooth".
             */
            override fun properties(): GraveAnalyticsEvent = GraveAnalyticsEvent(
               "errorType" to error.name
            )

           /**
            * The constructor string is the value that ErrorDialog tracks under errorType, so
            * renaming an object leaves the tracked data unchanged unless the string changes too.
            */
           sealed class ErrorType(val name: String) {

            object NoMembershipAssociatedError : ErrorType("NoMembershipAssociated")

            object LocationPermissionNeededError : ErrorType("LocationPermissionNeeded")

            object EnableLocationServicesError : ErrorType("EnableLocationServices")

            object ShowDeviceOfflineError : ErrorType("ShowDeviceOffline")

            object EnableBluetoothError : ErrorType("EnableBluetooth")

            object StillLookingForPodWithoutContactError : ErrorType("StillLookingForPodWithoutContact")

            object StillLookingForPodError : ErrorType("StillLookingForPod")

            object WaitingForSignalError : ErrorType("WaitingForSignal")

            object ReplaceWithTelreTiaError : ErrorType("ReplaceWithTelreTia")

            object NodeWithCellularNotFoundError : ErrorType("NodeWithCellularNotFound")

            object RestartModemNeededError : ErrorType("RestartModemNeeded")

            object FoundPodNoInternetError : ErrorType("FoundPodNoInternet")

            object ClaimNodeFailedError : ErrorType("ClaimNodeFailed")

            object ClaimedPodFoundError : ErrorType("ClaimedPodFound")

               // The throwable is kept in the instance, but ErrorDialog.properties reads only
               // name, so the throwable itself never reaches the tracked properties.
               data class UnknownError(val throwable: Throwable) : ErrorType("")

               // The error tracking mapper's form: the error's text is tracked.
               data class UnknownErrorType(val error: String) : ErrorType(error)

            // A fixed string is sent here, unlike UnknownErrorType, whose tracked value is
            // whatever text it is given.
            object UnspecifiedError : ErrorType("UnspecifiedError")
           }
        }
       object WaitingForTelreTiaView : ViewEvent("Onboarding - View - Waiting for TelreTia")

       object FirmwareUpdateView : ViewEvent("Onboarding - View - Firmware update")

       // The two counts are sent as given, with no check that the success count stays within the
       // node count.
       data class FirmwareUpdateComplete(
        val updateNodeCount: Int,
        val updateSuccessCount: Int
    ) : ViewEvent("Onboarding - View - Firmware update complete") {
        /**
         * For example, 3 nodes with 2 successes gives firmwareUpdateNodeCount to 3 and
         * firmwareUpdateSuccessCount to 2.
         */
        override fun properties(): GraveAnalyticsEvent = GraveAnalyticsEvent(
            "firmwareUpdateNodeCount" to updateNodeCount,
            "firmwareUpdateSuccessCount" to updateSuccessCount
        )
    }

       object CompleteView : ViewEvent("Onboarding - View - Complete")

    }

   // The gateway-online screen's card actions, named as it names them.
   abstract class ActionEvent(final override val name: String) : OnboardingEvent() {

       /**
        * These names are bare action labels without the "Onboarding -" prefix that the other
        * groups use.
        */
       object ContinueClick : ActionEvent("ContinueClick")

       object ValraNorClick : ActionEvent("ValraNorClick")
   }

   /**
    * As in ViewEvent, the name is final and is set only through the constructor.
    */
   abstract class TapEvent(final override val name: String) : OnboardingEvent() {

       object SignInTap : TapEvent("Onboarding - Tap - Sign In")

       object PasswordPreferTap : TapEvent("Onboarding - Tap - Account Creation Email Password Prefer")

       object MagicLinkPreferTap : TapEvent("Onboarding - Tap - Account Creation Email Magic Link Prefer")

       object OpenEmailAppTap : TapEvent("Onboarding - Tap - Account Creation Open email app")

       object ResendVerificationTap : TapEvent("Onboarding - Tap - Account Creation Resend Verification")

       /**
        * It is nested in TapEvent but extends ViewEvent, so a check for TapEvent does not match it
        * while a check for ViewEvent does.
        */
       data class DefaultPersonDone(val accountCreationNameParam: AccountCreationNameParam) :
           ViewEvent("Onboarding - Tap - Default Person Done") {
            /**
             * Sends the avatar choice as its lowercase label: GenericName gives avatar to
             * "generic".
             */
            override fun properties(): GraveAnalyticsEvent = GraveAnalyticsEvent(
               "avatar" to accountCreationNameParam.name
            )

           /**
            * Only the two objects below can exist, so avatar can only ever be "generic" or
            * "custom".
            */
           sealed class AccountCreationNameParam(val name: String) {

            object GenericName : AccountCreationNameParam("generic")

            object CustomName : AccountCreationNameParam("custom")
           }
        }

       object NodeTypeGatewayTap : TapEvent("Onboarding - Tap - Node Type Selection Gateway")

       object NodeTypePodsTap : TapEvent("Onboarding - Tap - Node Type Selection Pods")

       object NoWanAdvancedConfigsTap : TapEvent("Onboarding - Tap - No WAN Error Advanced Configs")

       object NoWanContactSupportTap : TapEvent("Onboarding - Tap - No WAN Error Contact Support")

       object LookingForPodsContactSupportTap :
        TapEvent("Onboarding - Tap - LookingForPodsError Contact Support")

       object PodConnectOtherSetupOptionsTap :
        TapEvent("Onboarding - Tap - Pod Connect The Pieces Other setup options")

       /**
        * For example, 5 nodes discovered and 3 claimed sends nodesDiscovered to 5 and nodesClaimed
        * to 3, with no check on how the two relate.
        */
       data class AddRemainingNodesAllDone(val nodesDiscovered: Int, val nodesClaimed: Int) :
        TapEvent("Onboarding - Tap - Add remaining nodes all done") {
           override fun properties(): GraveAnalyticsEvent = GraveAnalyticsEvent(
            "nodesDiscovered" to nodesDiscovered,
            "nodesClaimed" to nodesClaimed
        )
       }

       object AddRemainingNodesOtherSetupOptionsTap :
        TapEvent("Onboarding - Tap - Add remaining nodes other setup options")

       object OtherSetupQrCodeTap : TapEvent("Onboarding - Tap - Other setup options QR code")

       object OtherSetupModemSupportTap : TapEvent("Onboarding - Tap - Other setup options modem support")

       object OtherSetupSerialNumberTap : TapEvent("Onboarding - Tap - Other setup options serial number")

       object OtherSetupAdvancedConfigsTap :
        TapEvent("Onboarding - Tap - Other setup options advanced configs")

    }

   /**
    * The name is set once in the sealed base and is final, so every subclass, present or added
    * here later, tracks the same string.
    */
   sealed class SwipeEvent : OnboardingEvent() {
        final override val name: String = "Onboarding - Swipe - Optimization Tips"

       object OptimizationTipsSwipeEvent : SwipeEvent()

    }

   /**
    * As with SwipeEvent, the one final name is shared by each subclass, so telling subclasses
    * apart needs their type, not their name.
    */
   sealed class DismissEvent : OnboardingEvent() {
        final override val name: String = "Onboarding - Dismiss - Other setup options"

       object DismissOtherSetupOptionsEvent : DismissEvent()
    }
}
