/*
 * Dispatches a click to one of six handlers chosen by clickAction; any value other than 0 to 4
 * falls to the membership subscribe branch. Each branch casts target. The sign-in, pod selection
 * and subscribe branches report a global analytics event before calling the view model.
 */
package app.ui.navigation

import android.view.View
import app.analytics.events.OnboardingEvent
import app.analytics.events.SignInAutoSignInEvent
import com.galdenix.authentication.ui.signin.SignInFragment
import com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment
import com.galdenix.residential.ui.devicelist.DeviceItemView
import com.galdenix.residential.ui.feedback.view.CustomUserFeedbackFragment
import com.galdenix.residential.ui.membership.initialsubscription.InitialMembershipSubscriptionFragment
import membershipanalytics.MembershipAnalyticsEvent
import app.nodesetup.NodeSetupProvider

// Shared click listener; clickAction selects which screen's handler runs on target.
class FragmentClickListener2(@JvmField val target: Any, @JvmField val clickAction: Int): android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                val fragment = target as SignInFragment
                globalAnalyticsReporter().report(SignInAutoSignInEvent.instance)
                // Auto sign-in passes an empty login and password, false, and then true in the
                // fourth position, where CardClickListener's manual sign-in passes false. It also
                // passes the current account and region types.
                fragment.viewModel.onSignInAction(
                    "", "", false, true,
                    fragment.viewModel.currentViewState().selectedLoginAccountType,
                    fragment.viewModel.currentViewState().selectedLoginRegionType
                )
            }
            1 -> (target as AmazonAlexaIntegrationDetailsFragment).viewModel.navigateBack()
            2 -> {
                val fragment = target as SelectNodeSetUpProviderFragment
                globalAnalyticsReporter().report(OnboardingEvent.TapEvent.NodeTypePodsTap)
                // Always selects NodeSetupProvider.Pod, whatever state the fragment is in.
                fragment.viewModel.onSetupProviderSelected(NodeSetupProvider.Pod)
            }
            3 -> (target as DeviceItemView).onDeviceItemAction.invoke()
            4 -> (target as CustomUserFeedbackFragment).viewModel.navigateBack()
            else -> {
                // termsOfSaleUrl is read once for the event and again for the action, both at tap
                // time.
                val fragment = target as InitialMembershipSubscriptionFragment
                globalAnalyticsReporter().report(
                    MembershipAnalyticsEvent.InitialSubscription.SubscribeTapped(fragment.termsOfSaleUrl)
                )
                fragment.viewModel.onSubscribeAction(fragment.termsOfSaleUrl)
            }
        }
    }
}
