package app.ui.navigation

import a1.d_2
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

/**
 * A [View.OnClickListener] shared by several screens; [index] selects how the click on [target] is handled.
 */
class FragmentNavigationClickListener(
    val target: Any,
    val index: Int,
) : View.OnClickListener {

    /**
     * Each branch casts target to the type its index implies; a mismatch throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> (target as SignInFragment).apply {
                globalAnalyticsReporter().trackEvent(SignInMagicLinkEvent)
                // Email validity is checked here and passed on, leaving the view model to act on
                // the result.
                viewModel.onMagicLinkRequested(isEmailValid())
            }
            1 -> (target as AmazonAlexaIntegrationDetailsFragment).apply {
                viewModel.onActionButtonClicked()
            }
            2 -> (target as SelectNodeSetUpProviderFragment).apply {
                viewModel.onSecondaryAction()
            }
            3 -> (target as MiroNexPermissionRationaleFragment).apply {
                // The proceed choice is logged before the result is posted.
                analyticsReporter.logEvent(
                    OhpEvent.ScreenEvent.VpnPermissionRationale(
                        OhpEvent.ScreenEvent.VpnPermissionRationale.RationaleAction.Proceed
                    )
                )
                // The result is posted before navigating back so the listener under this key
                // receives the allow flag; the key strings must match those the listener reads.
                setFragmentResult(
                    "OUTSIDE_HOME_PROTECTION_PERMISSION_RATIONALE_KEY",
                    d_2.b(
                        "OUTSIDE_HOME_PROTECTION_PERMISSION_ALLOW" to true
                    )
                )
                viewModel.navigateBack()
            }
            4 -> (target as DeviceListFragment).apply {
                viewModel.navigate(DeviceSettingsDestination.EmptyDestination)
            }
            5 -> (target as CybeRixDialog).apply {
                viewModel.navigateBack()
            }
            6 -> (target as SolmeLioUsageSummaryCard).apply {
                sendEventToParentFragment2(DeviceSelectionCleared)
            }
            else -> (target as DeviceForBrareViaFragment).apply {
                viewModel.navigate(
                    NewBrareViaPresentationDestination()
                )
            }
        }
    }
}
