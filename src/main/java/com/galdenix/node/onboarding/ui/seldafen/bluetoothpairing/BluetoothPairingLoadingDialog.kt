/*
 * Shows a titled loading dialog with a progress bar while an advanced configuration is applied
 * during Bluetooth pairing. Once its view exists, it starts a four-minute countdown that drives
 * the bar, watches the view model's events, and sends a success or timeout result bundle before
 * dismissing. Dismissal cancels the view model's running job, and instances are built through
 * newInstance.
 */
package com.galdenix.node.onboarding.ui.seldafen.bluetoothpairing

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.galdenix.common.timer.TickInterval
import com.galdenix.common.ui.core.dialog.BlurredDialogBase
import com.galdenix.node.onboarding.presentation.bluetoothpairing.ApplyingAdvancedConfigurationViewModel
import com.galdenix.node.onboarding.presentation.bluetoothpairing.BluetoothPairingEvent
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.bluetoothpairing.ui.BluetoothPairingAnimatorListener
import app.timer.CountDownController

/**
 * Displays a dialog during bluethooth pairing process.
 */
@AndroidEntryPoint
class BluetoothPairingLoadingDialog(
    @StringRes private val titleResId: Int
) : Hilt_BluetoothPairingLoadingDialog() {

    lateinit var progressBar: ProgressBar

    /**
     * The owner producer returns this dialog, so the view model is tied to the dialog's own store
     * and not to its host's.
     */
    val viewModel: ApplyingAdvancedConfigurationViewModel by viewModels(
        ownerProducer = { this }
    )

    @Inject
    lateinit var timeoutTimer: CountDownController

    /**
     * Each result bundle is built lazily once and reused for every send. The two bundles differ
     * only in the boolean under CONFIGURATION_SUCCESSFULLY_APPLIED: true here, false for a
     * timeout.
     */
    private val configurationAppliedSuccessfullyBundle by lazy {
        Bundle().apply {
            putBoolean(CONFIGURATION_SUCCESSFULLY_APPLIED, true)
        }
    }

    private val configurationTimeoutFailureBundle by lazy {
        Bundle().apply {
            putBoolean(CONFIGURATION_SUCCESSFULLY_APPLIED, false)
        }
    }

    override fun onDialogViewCreated(rootView: View) {
        progressBar = rootView.findViewById(R.id.activeProgress)
        rootView.findViewById<TextView>(R.id.base_message_loading_title)
            .text = getString(titleResId)

        // The bar's scale is in milliseconds, so its max is 240000, while the countdown gets whole
        // seconds: TimeUnit turns 240000 ms into 240.
        progressBar.max = MAX_TIMEOUT_MILLIS.toInt()
        timeoutTimer.startCountDownSeconds(
            seconds = TimeUnit.MILLISECONDS.toSeconds(MAX_TIMEOUT_MILLIS),
            tickFrequency = TickInterval.TICK_FREQUENCY_HIGH,
            onTick = { seconds ->
                progressBar.progress = MAX_TIMEOUT_MILLIS.toInt() - seconds.toInt()
            },
            onFinish = {
                val animation = ObjectAnimator.ofInt(
                    progressBar,
                    "progress",
                    progressBar.progress,
                    MAX_TIMEOUT_MILLIS.toInt()
                ).apply {
                    // When the countdown finishes, the bar animates from its current value up to
                    // max over 400 ms, speeding up toward the end. Auto-cancel stops any other
                    // animator on the same bar property once this one starts.
                    duration = SMOOTH_ANIMATION_DURATION_MILLIS
                    setAutoCancel(true)
                    interpolator = AccelerateInterpolator()
                }.apply {
                    start()
                }
                animation.addListener(BluetoothPairingAnimatorListener(this))
            }
        )
        // Only SUCCESS and TIMEOUT are acted on, each sending its bundle and then dismissing;
        // every other event is ignored.
        viewModel.dialogEvents.observe(this, { command ->
            when (command) {
                BluetoothPairingEvent.SUCCESS -> {
                    sendResult(configurationAppliedSuccessfullyBundle)
                    dismiss()
                }
                BluetoothPairingEvent.TIMEOUT -> {
                    sendResult(configurationTimeoutFailureBundle)
                    dismiss()
                }
                else -> {
                    // Unsupported Events
                }
            }
        })

        // The view model is started only after the timer and the event observer are in place.
        viewModel.onStarted()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Outside touches must not dismiss the dialog; the ?. call skips this when no dialog
        // exists yet.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancels the view model's job, if one exists, so configuration work stops when the dialog
        // goes away.
        viewModel.executorJob?.cancel()
        super.onDismiss(dialog)
    }

    companion object Factory {
        const val CONFIGURATION_SUCCESSFULLY_APPLIED = "CONFIGURATION_SUCCESSFULLY_APPLIED"
        private const val MAX_TIMEOUT_MILLIS = 240000L
        private const val SMOOTH_ANIMATION_DURATION_MILLIS = 400L

        /**
         * Creates a new instance of [BluetoothPairingLoadingDialog].
         */
        fun newInstance(
            targetRequestCode: Int,
            titleResId: Int
        ) = BluetoothPairingLoadingDialog(titleResId).apply {
            // The arguments carry the request key, the caller's request code, padding dimensions
            // and a default width for the base dialog.
            arguments = BlurredDialogBase.buildArgs(
                "BLUETOOTH_PAIRING_REQUEST_CODE",
                targetRequestCode,
                dialogPaddingHorizontal = R.dimen.default_message_dialog_horizontal_padding,
                dialogPaddingVertical = R.dimen.default_message_dialog_vertical_padding,
                defaultWidth = 72
            )
        }
    }
}
