/*
 * Routes a click to a target chosen by the integer listenerId, in the same way as
 * ActionSheetItemClickListener. The untyped target is cast to the type each branch expects, so a
 * wrong pairing of id and target only fails, with ClassCastException, when the view is clicked.
 * Any id other than 0 to 8 falls to the else branch, which asks the BrareVia view model to
 * navigate to the add screen.
 */
package app.actionsheet.items

import android.view.View
import app.destinations.PrimaryWiFiAction
import app.motion.ui.DevicesSummaryEmptyState
import app.onboarding.gateway.ViewsState
import app.state2.PrimaryWifiNameState
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.CustomLayout
import com.galdenix.flex.ui.employeelookup.EnterEmployeeEmailAddressFragment
import com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.PppoeEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.pppoe.AdvancedConfigurationPppoeFragment
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NamePrimaryWifiViewModel
import com.galdenix.residential.ui.motion.summary.MotionDetectionDevicesSummaryCard
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardView
import com.galdenix.residential.ui.settings.adapt.widget.WifiPasswordEvent
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NamePrimaryWifiFragment
import com.galdenix.wifi.presentation.settings.brarevia.BrareViaNavigation
import com.galdenix.wifi.ui.cellular.LteNetworkSpeedTestHistoryCard
import com.galdenix.wifi.ui.settings.brarevia.BrareViaFragment

// Forwards a click to the target object selected by listenerId.
class DialogItemClickListener(
    private val target: Any?,
    private val listenerId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (listenerId) {
            0 -> (target as CustomLayout).onItemClicked()
            // Id 1 takes a plain lambda, and the nullable cast with a safe call turns a null
            // target into a no-op instead of a crash.
            1 -> (target as (() -> Unit)?)?.invoke()
            2 -> (target as EnterEmployeeEmailAddressFragment).viewModel.navigateBack()
            3 -> (target as AdvancedConfigurationPppoeFragment).viewModel.notify(PppoeEvent.PrimaryButtonClicked)
            4 -> (target as GatewayBeldaVexFragment).viewModel.switchView(ViewsState.PrimaryAction)
            5 -> (target as MotionDetectionDevicesSummaryCard).cardEventListener.onCardEvent(
                DevicesSummaryEmptyState
            )
            // The cast in this branch smart-casts target, so target.wifiPassword reads the card's
            // password without a second cast.
            6 -> (target as AdaptPrimaryNetworkDetailsCardView).cardEventListener.onCardEvent(
                WifiPasswordEvent.OpenWifiPasswordMenu(
                    wifiPassword = target.wifiPassword
                )
            )
            7 -> (target as NamePrimaryWifiFragment).apply {
                // Navigation happens only if the field validates, and the current name is read
                // from the view state, which must be a PrimaryWifiNameState or the cast throws.
                if (inputField.validateText(isValidationFlow = true)) {
                    (viewModel.value as NamePrimaryWifiViewModel).navigate(
                        PrimaryWiFiAction.SelectPrimaryWiFiPassword(
                            wifiName = inputField.text,
                            currentWifiName = (viewModel.value.currentViewState() as PrimaryWifiNameState).primaryWifiName
                        )
                    )
                }
            }
            8 -> (target as LteNetworkSpeedTestHistoryCard).apply {
                // Each click first advances lastIndex by one and then reads speedHistory, so with
                // lastIndex at 0 the click shows the entry at index 1.
                lastIndex += 1
                showResult(speedHistory[lastIndex])
            }
            else -> (target as BrareViaFragment).viewModel.navigate(BrareViaNavigation.AddBrareVia)
        }
    }
}
