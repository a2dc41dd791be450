/*
 * Routes one click to one of several unrelated screens or cards, chosen by an integer fixed when
 * the listener is built. Each branch casts target to the type its kind expects, so a mismatched
 * pair throws ClassCastException only on click. Values read from view state, arguments or views
 * are taken at the moment of the click.
 */
package protection.ui

import analytics.SpeedTestCardAction
import android.view.View
import analytics.AnalyticsEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.MiroNexSubmitProblemReportCardView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragment
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork.SetupCaptivePortalNetworkFragment
import com.galdenix.residential.ui.blockerscreen.BlockerScreenMigratedAccountFragment
import com.galdenix.residential.ui.settings.adapt.widget.AdaptBrabeTecSettingsCardView
import com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard
import com.galdenix.wifi.ui.freeze.SyraVoCardView2
import com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment
import app.device.events.OpenDeviceDetailsEvent
import app.advancedconfig.AdvancedConfigurationFixedIpViewState
import app.ipaddress.IpAddressEditorPresentationDestination
import ohp.analytics.OhpEvent
import accesscontrol.AccessMode
import app.blocker.args.BlockerScreenMigratedAccountFragmentArgs

// Click listener shared by several screens; kind selects which action runs on target.
class NavigationClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kinds 0 to 7 have branches. Any other value, negative ones included, falls to else and
        // needs an AddEditBrareViaFragment target.
        when (kind) {
            0 -> {
                val cardView = target as MiroNexSubmitProblemReportCardView
                // The submit action runs on the view model before the tap is tracked.
                cardView.viewModel.onSubmitProblemReportAction()
                cardView.analyticsReporter.trackEvent(OhpEvent.ScreenEvent.SubmitProblemReportTap)
            }
            1 -> {
                val model = (target as AdvancedConfigurationFixedIpFragment).viewModel
                // This mirrors ActionClickListener kind 1, but it reads the subnet field and
                // passes FixedIpEventB in both event positions.
                val subnetMask = (model.currentViewState() as AdvancedConfigurationFixedIpViewState).fields.subnet
                model.navigate(
                    SeldaFenDestination.SetStaticIpv4Destination(FixedIpEvent.FixedIpEventB.INSTANCE, subnetMask, FixedIpEvent.FixedIpEventB.INSTANCE)
                )
            }
            2 -> (target as GatewayBeldaVexFragment).viewModel.navigateBack()
            3 -> (target as SetupCaptivePortalNetworkFragment).showUsageLimitDialog()
            // The deep-link URL is read from the fragment's arguments on each click.
            // requireArguments throws if the fragment has no arguments bundle.
            4 -> (target as BlockerScreenMigratedAccountFragment).run { viewModel.onDownloadClicked(BlockerScreenMigratedAccountFragmentArgs.fromBundle(requireArguments()).deepLinkUrl) }
            // Navigates with an AccessMode.Guests built from the literal 0.
            5 -> (target as AdaptBrabeTecSettingsCardView).viewModel.navigate(AccessMode.Guests(0))
            6 -> {
                val cardView = target as CellularNetworkUsageSummaryCard
                globalAnalyticsReporter().report(
                    AnalyticsEvent.Cards.SpeedTestCard.ActionTapped(SpeedTestCardAction.ViewDevices.INSTANCE)
                )
                // The analytics report goes out first, and then OpenDeviceDetailsEvent is sent to
                // the parent fragment, as in ActionClickListener kind 5.
                cardView.sendEventToParentFragment(OpenDeviceDetailsEvent)
            }
            7 -> (target as SyraVoCardView2).onFreezeNewScheduleFreezeInternetClick.invoke()
            else -> {
                val fragment = target as AddEditBrareViaFragment
                val model = fragment.viewModel
                // The IP address for the editor destination is the text currently shown as the IP
                // view's subtitle.
                val ipAddress = fragment.getIpView().subtitle
                model.navigate(IpAddressEditorPresentationDestination(ipAddress))
            }
        }
    }
}
