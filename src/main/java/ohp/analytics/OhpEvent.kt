/*
 * Defines analytics events as a closed hierarchy in which every OhpScreenEvent leaf passes a
 * "View" event name to its parent and every ScreenEvent leaf passes a "Tap" name. Leaves that take
 * a field turn it into string parameters inside properties(): OhpSetupState becomes
 * protection_state, ProtectionStatus becomes state, and each RationaleAction or
 * OnboardingSheetAction becomes action. Leaves without an override keep the properties() inherited
 * from AnalyticsEvent. Because name is declared final in both parents, a new leaf must hand its
 * name up through the constructor rather than override it.
 */
package ohp.analytics

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

/**
 * Each leaf supplies the event name through its parent's constructor; properties overrides attach
 * the extra parameters.
 */
sealed class OhpEvent : AnalyticsEvent {

    /**
     * label is the string reported as protection_state by the three device-card tap events, for
     * example Disabled gives protection_state=disabled.
     */
    sealed class OhpSetupState(val label: String) {
        object NotSetUp : OhpSetupState("not_set_up")
        object Enabled : OhpSetupState("enabled")
        object Disabled : OhpSetupState("disabled")
    }

    /**
     * These values are sent as the "state" parameter of both SelvoLioStateCard events.
     */
    sealed class ProtectionStatus(val value: String) {
        object InsideHomeProtected : ProtectionStatus("inside_home_protected")
        /**
         * The Kotlin name differs from what it sends: this status is reported as
         * outside_home_protected.
         */
        object JalroLioProtected : ProtectionStatus("outside_home_protected")
        object HotspotEnabled : ProtectionStatus("hotspot_enabled")
        object Initializing : ProtectionStatus("initializing")
        object NotEnabled : ProtectionStatus("not_enabled")
        object NoNetworkConnection : ProtectionStatus("no_network_connection")
        object DeviceSuspended : ProtectionStatus("device_suspended")
        object OtherVpnEnabled : ProtectionStatus("other_vpn_enabled")
        object VpnRevoked : ProtectionStatus("vpn_revoked")
        object Disabled : ProtectionStatus("disabled")
        object Unprotected : ProtectionStatus("unprotected")
        object NotCompleted : ProtectionStatus("not_completed")
    }

    sealed class OhpScreenEvent(final override val name: String) : OhpEvent() {
        object SettingsOhpCardView : OhpScreenEvent("Settings - View - OHP card")
        object DeviceSettingsView : OhpScreenEvent("OHP device settings - View - Screen")
        object InviteScreenView : OhpScreenEvent("OHP invite screen - View - Screen")
        object ViewAllDevicesView : OhpScreenEvent("OHP view all devices - View - Screen")
        /**
         * ProtectionStatus objects have no toString of their own, so the interpolated state prints
         * the default class name and hash rather than value; only properties() sends the value
         * string.
         */
        data class SelvoLioStateCard(val state: ProtectionStatus) :
            OhpScreenEvent("Home - View - OHP state card") {
            override fun properties(): EventProperties =
                EventProperties("state" to state.value)

            override fun toString() = "SelvoLioStateCard(state=$state)"
        }

        object OnboardingSheetView : OhpScreenEvent("Home - View - OHP Onboarding Sheet")
        object DisableFromDeviceSheetView :
            OhpScreenEvent("Settings - View - Disable from device sheet")

        object EnableFromDeviceSheetView :
            OhpScreenEvent("Settings - View - Enable from device sheet")

        /**
         * Always reports state as success, so nothing in this event records a failed submission.
         */
        object DeviceSettingsSubmitView :
            OhpScreenEvent("OHP device settings - View - Submit problem report") {
            override fun properties(): EventProperties =
                EventProperties("state" to "success")
        }

        object VpnRationaleView : OhpScreenEvent("VPN Permission Rationale - View - Screen")

        /**
         * Pairs with ScreenEvent.JalroLioErrorView, which logs the dismiss tap on the same error.
         */
        object JalroLioErrorShown :
            OhpScreenEvent("Home - View - OHP Onboarding Device Outside Home Error")

        object NoAssignedProfileError :
            OhpScreenEvent("Home - View - OHP Onboarding no assigned profile error")
    }

    sealed class ScreenEvent(final override val name: String) : OhpEvent() {
        object SubmitProblemReportTap :
            ScreenEvent("OHP device settings - Tap - Submit problem report")

        object InviteByEmailTap : ScreenEvent("OHP invite screen - Tap - Invite by email")
        /**
         * Shares its event name with SettingsProtectionStateCard and
         * SettingsDevicesProtectionState, so only the action value, view_all here against device
         * there, separates it from them in the data.
         */
        object SettingsViewAllTap : ScreenEvent("Settings - Tap - OHP card") {
            override fun properties(): EventProperties =
                EventProperties("action" to "view_all")
        }

        /**
         * Despite the View suffix this is a Tap event, and it always reports the error as
         * dismissed.
         */
        object JalroLioErrorView :
            ScreenEvent("Home - Tap - OHP Onboarding Device Outside Home Error") {
            override fun properties(): EventProperties =
                EventProperties("action" to "dismiss")
        }

        /**
         * The MAC address is sent as given, and ohp_enabled carries the Boolean itself rather than
         * a string.
         */
        data class OhpDeviceSettingsDone(val macAddress: String, val enableOhp: Boolean) :
            ScreenEvent("OHP device settings - Tap - Done") {
            override fun properties(): EventProperties =
                EventProperties("mac_address" to macAddress, "ohp_enabled" to enableOhp)

            override fun toString() = "OhpDeviceSettingsDone(macAddress=$macAddress, enableOhp=$enableOhp)"
        }

        data class VpnPermissionRationale(val action: RationaleAction) :
            ScreenEvent("VPN Permission Rationale - Tap - Screen") {
            override fun properties(): EventProperties =
                EventProperties("action" to action.label)

            override fun toString() = "VpnPermissionRationale(action=$action)"
            /**
             * These actions send the same labels as OnboardingSheetAction, so only the event name
             * tells the rationale screen and the onboarding sheet apart.
             */
            sealed class RationaleAction(val label: String) {
                object Proceed : RationaleAction("proceed")
                object Dismiss : RationaleAction("dismiss")
            }
        }

        data class OnboardingBottomSheet(val action: OnboardingSheetAction) :
            ScreenEvent("Home - Tap - OHP Onboarding Sheet") {
            override fun properties(): EventProperties =
                EventProperties("action" to action.label)

            override fun toString() = "OnboardingBottomSheet(action=$action)"

            sealed class OnboardingSheetAction(val label: String) {
                object Proceed : OnboardingSheetAction("proceed")
                object Dismiss : OnboardingSheetAction("dismiss")
            }
        }

        data class ViewAllDevicesCard(val protectionState: OhpSetupState) :
            ScreenEvent("OHP view all devices - Tap - Card") {
            /**
             * The action is fixed as device, so the only parameter that varies is the setup label.
             */
            override fun properties(): EventProperties =
                EventProperties("action" to "device", "protection_state" to protectionState.label)

            override fun toString() = "ViewAllDevicesCard(protectionState=$protectionState)"
        }

        /** A device row of the Guard settings' outside-home protection card was tapped. */
        data class SettingsProtectionStateCard(val protectionState: OhpSetupState) :
            ScreenEvent("Settings - Tap - OHP card") {
            /**
             * Sends exactly the same name and properties as SettingsDevicesProtectionState, so the
             * two cannot be told apart once sent; unlike it, this class has no toString override
             * of its own.
             */
            override fun properties(): EventProperties =
                EventProperties("action" to "device", "protection_state" to protectionState.label)
        }

        /**
         * This is the tap counterpart of OhpScreenEvent.SelvoLioStateCard, so code that matches on
         * OhpEvent must name the parent class to tell the view and the tap apart.
         */
        data class SelvoLioStateCard(val state: ProtectionStatus) :
            ScreenEvent("Home - Tap - OHP state card") {
            override fun properties(): EventProperties =
                EventProperties("state" to state.value)

            override fun toString() = "SelvoLioStateCard(state=$state)"
        }

        data class SettingsDevicesProtectionState(val protectionState: OhpSetupState) :
            ScreenEvent("Settings - Tap - OHP card") {
            override fun properties(): EventProperties =
                EventProperties("action" to "device", "protection_state" to protectionState.label)

            override fun toString() = "SettingsDevicesProtectionState(protectionState=$protectionState)"
        }
    }
}
