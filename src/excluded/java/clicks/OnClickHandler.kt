/*
 * Routes a View click to an action on one of several screen or widget objects, chosen by an
 * integer code fixed at construction. The handler stores an untyped target and casts it to the
 * class its code expects, so a target of the wrong class makes the cast throw ClassCastException
 * at click time, not at construction. All branches but the app bar one forward to the target's
 * viewModel, and the last one also reports an analytics event first.
 */
package clicks

import android.view.View
import com.galdenix.command.ui.homeassistant.integrationlist.HomeAssistantIntegrationListFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.node.onboarding.ui.connectmodeminfo.GatewayConnectModemInfoFragment
import com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment
import com.galdenix.mironex.ui.onboarding.MiroNexSetupErrorBottomSheet
import com.galdenix.residential.ui.devicelist.DeviceListFragment
import com.galdenix.residential.ui.feedback.view.NegativeUserFeedbackFragment
import com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailFragment
import connectmodeminfo.ConnectModemInfoNavigation
import devicelist.DeviceListNavigation
import ohp.analytics.OhpEvent
import app.membership.analytics.InitialMembershipEvent

// clickType selects which kind of target the click is dispatched to
class OnClickHandler(
    private val target: Any,
    private val clickType: Int,
) : View.OnClickListener {

    /**
     * The clicked view is never read; only target and clickType decide what happens.
     */
    override fun onClick(view: View) {
        // Codes 0 to 6 each map to one target class; any other value, including negative ones,
        // falls to the else branch and is treated as InitialMembershipPaymentDetailFragment.
        when (clickType) {
            // HomeAssistantIntegrationListFragment
            0 -> {
                // The cast is unchecked against clickType, so the caller must pair code 0 with
                // this fragment.
                val homeAssistantIntegrationListFragment =
                    (target as HomeAssistantIntegrationListFragment)
                homeAssistantIntegrationListFragment.viewModel.navigateBack()
            }
            // ActionAppBar
            1 -> (target as com.galdenix.common.ui.core.widgets.ActionAppBar).onActionListener?.onMenuClicked()
            // GatewayConnectModemInfoFragment
            2 -> (target as GatewayConnectModemInfoFragment).let { fragment ->
                fragment.viewModel.navigate(destination = ConnectModemInfoNavigation)
            }
            // SelectNodeSetUpProviderFragment
            3 -> (target as com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment).viewModel.onNextClicked()
            // MiroNexSetupErrorBottomSheet
            4 -> (target as com.galdenix.mironex.ui.onboarding.MiroNexSetupErrorBottomSheet).let { bottomSheet ->
                bottomSheet.viewModel.onEvent(OhpEvent.SetupError.Dismiss)
                // The sheet dismisses itself here, after its view model has been told of the
                // dismiss event, rather than leaving the dismissal to the view model.
                bottomSheet.dismiss()
            }
            // DeviceListFragment
            5 -> (target as com.galdenix.residential.ui.devicelist.DeviceListFragment).let { fragment ->
                fragment.viewModel.navigate(
                    DeviceListNavigation
                )
            }
            // NegativeUserFeedbackFragment
            6 -> (target as com.galdenix.residential.ui.feedback.view.NegativeUserFeedbackFragment).let { fragment ->
                fragment.viewModel.onNextButtonClicked(fragment.args.feedback)
            }
            // InitialMembershipPaymentDetailFragment
            else -> (target as com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailFragment).let { fragment ->
                globalAnalyticsReporter.report(InitialMembershipEvent.PaymentDetail.SupportUrlClicked(fragment.supportUrl))
                // The click is reported to analytics before the view model acts on it, and both
                // calls pass the same supportUrl read from the fragment.
                fragment.viewModel.onSupportUrlAction(fragment.supportUrl)
            }
        }
    }
}
