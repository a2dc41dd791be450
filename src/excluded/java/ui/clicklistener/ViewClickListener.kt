/*
 * Routes clicks for several unrelated screens through one listener class. The constructor pairs an
 * untyped target with an integer action code, and onClick casts the target to the screen type that
 * code expects before running that screen's click behaviour. Codes 0 to 4 each map to one type,
 * and any other code falls to the host-address sheet branch. The clicked view is ignored. A target
 * that does not match its code fails the cast with ClassCastException only when the click happens.
 */
package ui.clicklistener

import android.os.Bundle
import android.view.View
import app.analytics.events.OnboardingEvent
import bundles.BundleFactory
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.ui.advancedconfiguration.SeldaFenConfigurationFragment
import com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment
import com.galdenix.residential.ui.dorvavel.DorvaVelActionSheet
import com.galdenix.residential.ui.launch.LaunchFragment
import com.galdenix.residential.ui.motion.AssignStationaryDevicesCard
import com.galdenix.wifi.ui.torrenix.hostaddresses.RemoveHostAddressActionSheet

class ViewClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                (target as SeldaFenConfigurationFragment).apply {
                    viewModel.navigate(SeldaFenDestination.Done)
                }
            }
            1 -> {
                (target as SelectNodeTypeFragment).apply {
                    viewModel.onActionClicked()
                }
            }
            2 -> {
                (target as DorvaVelActionSheet).apply {
                    // The empty Bundle is the result and is sent before dismiss, while the sheet
                    // is still attached.
                    sendResult(Bundle(0))
                    dismiss()
                }
            }
            3 -> {
                (target as LaunchFragment).apply {
                    // The sign-in tap is recorded before the view model acts on it.
                    analyticsReporter.report(OnboardingEvent.TapEvent.SignInTap)
                    viewModel.onSignInTapped()
                }
            }
            4 -> {
                (target as AssignStationaryDevicesCard).apply {
                    viewModel.onCloseAction()
                }
            }
            else -> {
                (target as RemoveHostAddressActionSheet).apply {
                    // Sends the cancel flag under the key the receiver reads, then closes the
                    // sheet.
                    sendResult(BundleFactory.bundleOf("HostAddressActionSheetDialogCancel" to true))
                    dismiss()
                }
            }
        }
    }
}
