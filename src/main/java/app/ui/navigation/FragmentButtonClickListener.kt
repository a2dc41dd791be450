/*
 * Handles button clicks for ten screens and widgets. Index picks a branch, target is cast to the
 * type that branch needs, and the call goes to that target's view model, callback or dialog.
 * Indices 0 to 8 each have their own branch, and every other value falls to the speed-test card.
 * Analytics events go through either the target's own reporter or the global one, depending on the
 * branch.
 */
package app.ui.navigation

import android.view.View
import analytics.AnalyticsEvent
import analytics.SpeedTestCardAction
import app.analytics.events.SolmeLioSpeedTestEvent
import app.analytics.events.OnboardingEvent
import app.callbacks.ProcessListener as CardEventListener
import app.nodesetup.NodeSetupProvider
import com.galdenix.authentication.ui.signin.SignInFragment
import com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsAction
import com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment
import com.galdenix.mironex.ui.onboarding.MiroNexPermissionRationaleFragment
import com.galdenix.residential.ui.devicelist.DeviceItemView
import com.galdenix.residential.ui.feedback.view.CustomUserFeedbackFragment
import com.galdenix.residential.ui.cyberix.CybeRixDialog
import com.galdenix.residential.ui.settings.widgets.UpsellSubscriptionInformationCardView
import com.galdenix.wifi.ui.torrenix.HostAddressesFragment
import com.galdenix.wifi.ui.isp.SolmeLioUsageSummaryCard
import ohp.analytics.OhpEvent
import android.widget.EditText
import com.plumewifi.plume.R

/**
 * A [View.OnClickListener] shared by several screens; [index] selects how the click on [target] is handled.
 */
class FragmentButtonClickListener(
    val target: Any,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> (target as SignInFragment).apply {
                viewModel.navigateBack()
            }
            1 -> (target as AmazonAlexaIntegrationDetailsFragment).apply {
                viewModel.navigate(AmazonAlexaIntegrationDetailsAction.RetryAction)
            }
            2 -> (target as SelectNodeSetUpProviderFragment).apply {
                // The gateway tap is logged before the Modem provider is selected.
                globalAnalyticsReporter().trackEvent(OnboardingEvent.TapEvent.NodeTypeGatewayTap)
                viewModel.onSetupProviderSelected(NodeSetupProvider.Modem)
            }
            3 -> (target as MiroNexPermissionRationaleFragment).apply {
                // Logs the rationale as dismissed, then navigates back. Unlike the Proceed path in
                // FragmentNavigationClickListener, this path sets no fragment result.
                analyticsReporter.trackEvent(
                    OhpEvent.ScreenEvent.VpnPermissionRationale(
                        OhpEvent.ScreenEvent.VpnPermissionRationale.RationaleAction.Dismiss
                    )
                )
                viewModel.navigateBack()
            }
            4 -> (target as DeviceItemView).apply {
                onDeviceItemAction()
            }
            5 -> (target as CustomUserFeedbackFragment).apply {
                // Leading and trailing whitespace is trimmed first, so whitespace-only feedback is
                // submitted as an empty string.
                viewModel.onSubmitAction(requireView().findViewById<EditText>(R.id.user_custom_feedback_edittext).text.trim().toString())
            }
            6 -> (target as CybeRixDialog).apply {
                dismiss()
            }
            // CardEventListener is this file's import alias for ProcessListener, so target only
            // needs to implement that interface.
            7 -> (target as CardEventListener).apply {
                onProcessed(UpsellSubscriptionInformationCardView.LearnMoreClicked)
            }
            8 -> (target as HostAddressesFragment).apply { onHostAddressesCleared() }
            else -> (target as SolmeLioUsageSummaryCard).apply {
                // The speed test is started before two events are tracked, one through the card's
                // own reporter and one through the global reporter.
                viewModel.onStartSpeedTestAction()
                analyticsReporter.trackEvent(SolmeLioSpeedTestEvent.AutoRunEvent.CheckSpeedTapEvent.instance)
                globalAnalyticsReporter().trackEvent(AnalyticsEvent.HomeEvent.HomeAdaptTapEvent.ConnectionInformation(SpeedTestCardAction.CheckSpeedAction.INSTANCE))
            }
        }
    }
}
