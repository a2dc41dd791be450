/*
 * Dispatches a click on a shared listener to one of seven handlers chosen by index, casting target
 * to the type that index expects. Several branches read live widget state at click time, such as
 * the email text from an input field, and pass it to the screen's view model. Others track
 * analytics and forward an action. A target that does not match its index throws a
 * ClassCastException when the click arrives.
 */
package app.ui.navigation

import analytics.AnalyticsEvent
import analytics.SpeedTestCardAction
import android.view.View
import app.common.navigation.NavigationDestination
import app.isp.speedtest.CheckSpeedRequested
import com.galdenix.authentication.ui.signin.SignInFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.cellularactivation.CellularActivationFragment
import com.galdenix.node.onboarding.ui.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionFragment
import com.galdenix.residential.ui.devicelist.DeviceItemView
import com.galdenix.residential.ui.feedback.view.ContactDetailsUserFeedbackFragment
import com.galdenix.wifi.ui.devicedetails.widget.ValvaDorSearchInputView
import com.galdenix.wifi.ui.isp.SolmeLioUsageSummaryCard
import com.plumewifi.plume.R
import gateway.GatewayState
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import onboarding.navigation.args.RequiredLteNodeGatewayTransitionFragmentArgs

/**
 * A [View.OnClickListener] shared by several screens; [index] selects how the click on [target] is handled.
 */
class FragmentActionClickListener(
    val target: Any,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> (target as SignInFragment).apply {
                // The email is read from the input view at the moment of the click, and
                // requireView throws if the fragment's view is gone.
                viewModel.onEmailStateChanged(requireView().findViewById<InputFieldView>(R.id.sign_in_email_input).text)
            }
            1 -> (target as CellularActivationFragment).apply {
                val deepLinkUrl = getString(R.string.jalneZo_deeplink_to_elriTiaFragment)
                viewModel.navigate(NavigationDestination.Deeplink(deepLinkUrl))
            }
            2 -> (target as RequiredLteNodeGatewayTransitionFragment).apply {
                // requireArguments throws when the fragment has no arguments. The onboarding
                // context is mapped before the view model is touched.
                val onboardingContext = onboardingContextUiToPresentationMapper.map(
                    RequiredLteNodeGatewayTransitionFragmentArgs.fromBundle(requireArguments()).onboardingContext
                )
                with(viewModel) {
                    // The screen state is reset to InitialState before observation of the
                    // transition state begins.
                    applyScreenState(GatewayState.InitialState)
                    observeRequiredLteNodeGatewayTransitionState(onboardingContext)
                }
            }
            3 -> (target as DeviceItemView).apply {
                onDeviceOverflowClicked()
            }
            4 -> (target as ContactDetailsUserFeedbackFragment).apply {
                viewModel.onContactAction(requireView().findViewById<InputFieldView>(R.id.user_feedback_contact_email_input).text)
            }
            5 -> (target as ValvaDorSearchInputView).apply {
                text = ""
            }
            else -> with((target as SolmeLioUsageSummaryCard)) {
                // The connection-information tap is tracked before CheckSpeedRequested is
                // forwarded through onAction.
                globalAnalyticsReporter().trackEvent(AnalyticsEvent.HomeEvent.HomeAdaptTapEvent.ConnectionInformation(SpeedTestCardAction.CardAction.INSTANCE))
                onAction(CheckSpeedRequested)
            }
        }
    }
}
