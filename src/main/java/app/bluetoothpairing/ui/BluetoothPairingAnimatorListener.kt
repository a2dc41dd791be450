/*
 * Wires an Animator to the pairing dialog so that only the end of the animation does any work, by
 * sending AnimationEnded to the dialog's view model; start, repeat and cancel are left as no-ops.
 */
package app.bluetoothpairing.ui

import android.animation.Animator
import com.galdenix.node.onboarding.presentation.bluetoothpairing.BluetoothPairingEvent
import com.galdenix.node.onboarding.ui.seldafen.bluetoothpairing.BluetoothPairingLoadingDialog

/**
 * Notifies the dialog's view model once the loading animation has ended.
 */
class BluetoothPairingAnimatorListener(private val dialog: BluetoothPairingLoadingDialog) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator) = dialog.viewModel.notify(BluetoothPairingEvent.AnimationEnded)
    /**
     * A cancel sends nothing itself; Android's Animator.cancel still triggers onAnimationEnd
     * afterwards, so a cancelled animation also reports AnimationEnded.
     */
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationStart(animator: Animator) = Unit
}
