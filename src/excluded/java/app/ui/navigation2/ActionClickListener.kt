/*
 * Sends a click to one screen action chosen by type, casting target to the class that branch
 * expects, so a type that does not match target's class throws ClassCastException on click.
 * Branches 0 and 4 read the current screen state before they navigate, and the other branches each
 * make one call.
 */
package app.ui.navigation2

import android.view.View
import app.destinations.WiFiSelectionAction
import app.motion.ui.DevicesSummaryState
import app.onboarding.navigation4.MenuAction
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragment
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.residential.ui.location.view.LocationsFragment
import com.galdenix.residential.ui.motion.summary.MotionDetectionDevicesSummaryCard
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.CreatePrimaryWifiPasswordFragment
import com.galdenix.wifi.ui.freeze.SyraVoCardView2

// type selects which target's click action runs
class ActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    /**
     * Types 0 to 4 pick a branch, and any other value reaches the last branch, which expects a
     * SyraVoCardView2.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Type 0 opens the IPv4 input for the secondary DNS, seeded with the secondary DNS
                // value currently held in the view state, and FixedIpEvent.SecondaryDns is passed
                // in both of its positions.
                val model = (target as AdvancedConfigurationFixedIpFragment).viewModel
                val secondaryDns = model.currentViewState().fields.secondaryDns
                model.navigate(
                    SeldaFenDestination.Ipv4Input(FixedIpEvent.SecondaryDns, secondaryDns, FixedIpEvent.SecondaryDns)
                )
            }
            1 -> (target as GatewayBeldaVexFragment).viewModel.onCloseClicked()
            2 -> (target as LocationsFragment).viewModel.navigate(MenuAction.ShowMenuAction)
            3 -> (target as MotionDetectionDevicesSummaryCard).cardEventListener.onEvent(DevicesSummaryState)
            4 -> {
                val fragment = target as CreatePrimaryWifiPasswordFragment
                // Navigation happens only when validate(true) returns true, so a password that
                // fails the check makes the click do nothing more here.
                if (fragment.getPasswordInputView().validate(true)) {
                    val model = fragment.viewModelDelegate.value
                    val password = fragment.getPasswordInputView().text
                    val oldWiFiName = fragment.getNavigationArgs().oldWiFiName
                    val newWiFiName = fragment.getNavigationArgs().newWiFiName
                    // The arguments go in the order password, new name, old name, which is not the
                    // order in which they were read above.
                    model.navigate(WiFiSelectionAction.ToWiFiSelection(password, newWiFiName, oldWiFiName))
                }
            }
            else -> (target as SyraVoCardView2).onFreezeNewScheduleFreezeRepeatClick.invoke()
        }
    }
}
