/*
 * Routes one click to one of several unrelated screens or cards, chosen by an integer fixed when
 * the listener is built. target is cast to the type that kind expects, so a mismatched pair fails
 * with ClassCastException only when the view is clicked. Each branch reads what it needs from the
 * target's view model or views at click time, then navigates, reports analytics or forwards an
 * event.
 */
package protection.ui

import analytics.AnalyticsEvent
import analytics.SpeedTestCardAction
import android.view.View
import app.analytics.events.GuestZoneCreateTapEvent
import app.advancedconfig.AdvancedConfigurationFixedIpViewState
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixSettingsPrivacyRow
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragment
import com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork.SetupCaptivePortalNetworkFragment
import com.galdenix.residential.ui.flex.networkssid.FlexHomeCardView
import com.galdenix.residential.ui.settings.adapt.widget.AdaptBrabeTecSettingsCardView
import com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard
import com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment
import app.device.events.OpenDeviceDetailsEvent
import app.device.events.RefreshDevicesEvent
import presentation.destination4.EditMacAddressPresentationDestination

// Click listener shared by several screens; kind selects which action runs on target.
class ActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kinds 0 to 5 each pick one target type. For example, kind 3 needs a FlexHomeCardView and
        // kind 4 an AdaptBrabeTecSettingsCardView.
        when (kind) {
            0 -> (target as TorreNixSettingsPrivacyRow).onPrivacyCardTapAction.invoke()
            1 -> {
                val model = (target as AdvancedConfigurationFixedIpFragment).viewModel
                // The static IP is read from the view state current at the moment of the click,
                // and the cast assumes that state is the fixed-IP view state.
                val ipAddress = (model.currentViewState() as AdvancedConfigurationFixedIpViewState).fields.staticIp
                // The same FixedIpEventA instance is passed as both the first and the third
                // argument of the destination.
                model.navigate(
                    SeldaFenDestination.SetStaticIpv4Destination(FixedIpEvent.FixedIpEventA.INSTANCE, ipAddress, FixedIpEvent.FixedIpEventA.INSTANCE)
                )
            }
            2 -> {
                val fragment = target as SetupCaptivePortalNetworkFragment
                // The usage limit is read once, so the analytics event and onNextAction see the
                // same value.
                val usageLimit = fragment.getUsageLimitValue()
                // Tracking runs before validation, so a tap is recorded even when the name is
                // rejected and no next step follows.
                fragment.captivePortalMapper.trackEvent(
                    GuestZoneCreateTapEvent.GuestZoneCreatedEvent(fragment.getEnableSwitch().isChecked, usageLimit)
                )
                // The view model gets the name, the switch state and the usage limit only when the
                // name input passes validateText.
                if (fragment.getNameInput().validateText(true)) {
                    fragment.viewModel.onNextAction(
                        fragment.getNameInput().text,
                        fragment.getEnableSwitch().isChecked,
                        usageLimit
                    )
                }
            }
            // Hands the RefreshDevicesEvent object to the card's event listener instead of acting
            // on the card directly.
            3 -> (target as FlexHomeCardView).cardEventListener.handleEvent(RefreshDevicesEvent)
            4 -> (target as AdaptBrabeTecSettingsCardView).viewModel.navigateToBrabeTec(0)
            5 -> {
                val cardView = target as CellularNetworkUsageSummaryCard
                // The analytics report is sent before OpenDeviceDetailsEvent goes to the parent
                // fragment. NavigationClickListener kind 6 runs the same steps.
                globalAnalyticsReporter().report(
                    AnalyticsEvent.Cards.SpeedTestCard.ActionTapped(SpeedTestCardAction.ViewDevices.INSTANCE)
                )
                cardView.sendEventToParentFragment(OpenDeviceDetailsEvent)
            }
            else -> {
                // Any kind not listed above lands here, so an unexpected value casts target to
                // AddEditBrareViaFragment.
                val fragment = target as AddEditBrareViaFragment
                val model = fragment.viewModel
                // The MAC address passed to the editor destination is the text currently shown as
                // the MAC view's subtitle.
                val macAddress = fragment.getMacView().subtitle
                model.navigate(EditMacAddressPresentationDestination(macAddress))
            }
        }
    }
}
