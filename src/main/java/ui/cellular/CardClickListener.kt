/*
 * Uses the same code-to-screen dispatch as the other click listener, with a different set of
 * screens. Code 0 turns the fragment's onboarding context argument into a presentation model, and
 * the view model's own mapper turns that into the destination to navigate to. Code 1 sends an
 * empty gateway command. Code 2 calls the device item's callback, code 3 submits the entered
 * email, and any other code sends a legend click event to the parent fragment.
 */
package ui.cellular

import android.view.View
import com.galdenix.node.onboarding.ui.cellularactivation.CellularActivationFragment
import com.galdenix.node.onboarding.ui.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionFragment
import com.galdenix.residential.ui.devicelist.DeviceItemView
import com.galdenix.residential.ui.feedback.view.ContactDetailsUserFeedbackFragment
import com.galdenix.wifi.ui.meldaro.legend.MotionEventLegendCard
import gateway.GatewayCommand
import motionlegend.MotionEventLegendClickEvent

class CardClickListener(
        private val target: Any,
        private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                (target as CellularActivationFragment).apply {
                    // The label makes this@requested mean the mapped presentation context rather
                    // than the fragment that apply made the receiver.
                    with (onboardingContextUiToPresentationMapper.map(args.onboardingContext)) requested@ {
                        viewModel.navigate(viewModel.onboardingContextToDestinationMapper.map(this@requested))
                    }
                }
            }
            1 -> {
                (target as RequiredLteNodeGatewayTransitionFragment).apply {
                    with(GatewayCommand.EmptyCommand) command@ {
                        // this@command is GatewayCommand.EmptyCommand, so the view model receives
                        // that fixed command on every click.
                        viewModel.notify(this@command)
                    }
                }
            }
            2 -> {
                (target as DeviceItemView).apply {
                    onDeviceItemAction.invoke()
                }
            }
            3 -> {
                (target as ContactDetailsUserFeedbackFragment).apply {
                    // The email text is read when the click happens, so the view model receives
                    // whatever the field contains at that moment.
                    viewModel.onContactAction(emailInputView.text)
                }
            }
            else -> {
                (target as MotionEventLegendCard).apply {
                    sendEventToParentFragment(MotionEventLegendClickEvent)
                }
            }
        }
    }
}
