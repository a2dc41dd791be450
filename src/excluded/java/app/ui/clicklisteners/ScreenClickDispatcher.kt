/*
 * Routes a click to one of five handlers picked by the case number fixed at construction, casting
 * target to the type that branch expects. Several branches forward to a view model, and the
 * sign-in branch records an analytics event before it acts.
 */
package app.ui.clicklisteners

import android.view.View
import app.analytics.events.SignInResendMagicLinkEvent
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.galdenix.authentication.ui.signin.VerifyEmailPasswordlessLoginFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.addnodes.AddNodesAdapter
import com.galdenix.node.onboarding.ui.connectmodeminfo.GatewayConnectModemInfoFragment
import com.galdenix.residential.ui.devicelist.DeviceListFragment
import devicesettings.presentation.DeviceSettingsDestination

/**
 * Shared click listener for several screens; [case] selects which handler of [target] runs.
 */
class ScreenClickDispatcher(
    val target: Any,
    val case: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any case other than 0 to 3, negative values included, falls to the device list branch. A
        // target of the wrong type throws ClassCastException when the view is clicked.
        when (case) {
            0 -> DefaultInAppMessageViewWrapper.c(target as DefaultInAppMessageViewWrapper, view)
            1 -> {
                val fragment = target as VerifyEmailPasswordlessLoginFragment
                globalAnalyticsReporter().trackEvent(SignInResendMagicLinkEvent)
                // The email comes from the fragment's arguments, not from any view, and is passed
                // only after the resend event is tracked.
                fragment.viewModel.onResendMagicLinkClicked(fragment.args.email)
            }
            2 -> (target as AddNodesAdapter).onCallForSupportClicked()
            3 -> (target as GatewayConnectModemInfoFragment).viewModel.navigateBack()
            else -> (target as DeviceListFragment).viewModel.navigate(DeviceSettingsDestination.Settings)
        }
    }
}
