/*
 * Handles navigation-style clicks for eight screens. Index selects a branch, target is cast to
 * that branch's type, and the branch navigates through the view model, dismisses a dialog or
 * forwards an action. The cast happens on each click, so a target paired with the wrong index
 * throws a ClassCastException only then. One branch also hands a result back to another screen
 * through the Fragment Result API.
 */
package app.ui.navigation

import androidx.core.os.bundleOf
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.analytics.events.SignInMagicLinkEvent
import app.device.events.DeviceSelectionCleared
import app.brarevia.NewBrareViaPresentationDestination
import com.galdenix.authentication.ui.signin.SignInFragment
import com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment
import com.galdenix.mironex.ui.onboarding.MiroNexPermissionRationaleFragment
import com.galdenix.residential.ui.devicelist.DeviceListFragment
import com.galdenix.residential.ui.cyberix.CybeRixDialog
import com.galdenix.wifi.ui.isp.SolmeLioUsageSummaryCard
import com.galdenix.wifi.ui.settings.deviceforipreservation.DeviceForBrareViaFragment
import devicesettings.presentation.DeviceSettingsDestination
import ohp.analytics.OhpEvent
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.plumewifi.plume.R

/**
 * A [View.OnClickListener] shared by several screens; [index] selects how the click on [target] is handled.
 */
class FragmentNavigationClickListener(
    val target: Any,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> (target as SignInFragment).apply {
                // The magic-link event is logged, then the email currently in the input field is
                // passed to the passwordless destination. requireView throws if the view is gone.
                globalAnalyticsReporter().trackEvent(SignInMagicLinkEvent.instance)
                viewModel.navigate(SignInDestination.PasswordlessLogin(requireView().findViewById<InputFieldView>(R.id.sign_in_email_input).text))
            }
            1 -> (target as AmazonAlexaIntegrationDetailsFragment).apply {
                viewModel.onConnectAction()
            }
            2 -> (target as SelectNodeSetUpProviderFragment).apply {
                viewModel.onNodeSetUpGuideAction()
            }
            3 -> (target as MiroNexPermissionRationaleFragment).apply {
                analyticsReporter.trackEvent(
                    OhpEvent.ScreenEvent.VpnPermissionRationale(
                        OhpEvent.ScreenEvent.VpnPermissionRationale.RationaleAction.Proceed
                    )
                )
                // The result is set before navigateBack, so it is already stored when this screen
                // leaves. A listener registered under the same key on the same FragmentManager
                // receives the allow flag as true.
                setFragmentResult(
                    "OUTSIDE_HOME_PROTECTION_PERMISSION_RATIONALE_KEY",
                    bundleOf(
                        "OUTSIDE_HOME_PROTECTION_PERMISSION_ALLOW" to true
                    )
                )
                viewModel.navigateBack()
            }
            4 -> (target as DeviceListFragment).apply {
                viewModel.navigate(DeviceSettingsDestination.EmptyDestination)
            }
            5 -> (target as CybeRixDialog).apply {
                dismiss()
            }
            6 -> (target as SolmeLioUsageSummaryCard).apply {
                onAction(DeviceSelectionCleared)
            }
            else -> (target as DeviceForBrareViaFragment).apply {
                // Any index other than 0 to 6 lands here, and each click creates a new destination
                // instance.
                viewModel.navigate(
                    NewBrareViaPresentationDestination()
                )
            }
        }
    }
}
