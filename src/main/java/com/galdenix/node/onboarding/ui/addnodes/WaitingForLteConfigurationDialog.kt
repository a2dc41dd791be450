package com.galdenix.node.onboarding.ui.addnodes

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.animation.ObjectAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galdenix.common.timer.TickInterval
import com.galdenix.common.ui.core.dialog.BlurredDialogBase
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mappers.DetermineWaitingForLteProgressTime
import app.onboarding.navargs.LteConfigurationAnimatorListener
import app.onboarding.navargs.WaitingForLteConfigurationDialogArgs
import app.timer.CountDownController

@AndroidEntryPoint
class WaitingForLteConfigurationDialog : Hilt_WaitingForLteConfigurationDialog() {

    @Inject
    lateinit var timeoutTimer: CountDownController

    @Inject
    lateinit var determineWaitingForLteProgressTime: DetermineWaitingForLteProgressTime

    lateinit var progressBar: ProgressBar
    lateinit var addNodesContext: AddNodesContextUiModel

    private val navArgs by navArgs<WaitingForLteConfigurationDialogArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        addNodesContext = navArgs.addNodeContext

        // Arguments are replaced with the blurred dialog configuration before the base class
        // builds the dialog, so it reads this layout and padding; the add-node context is taken
        // from the nav args first, and the nav args are kept beside the configuration so that a
        // recreated dialog reads it again.
        arguments = BlurredDialogBase.buildArgs(
            requestCode = "WAITING_FOR_LTE_CONFIGURATION_REQUEST_CODE",
            layoutId = R.layout.dialog_base_message_loading_detailed,
            dialogPaddingHorizontal = R.dimen.default_message_dialog_horizontal_padding,
            dialogPaddingVertical = R.dimen.default_message_dialog_vertical_padding,
        ).apply { putAll(requireArguments()) }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDialogViewCreated(rootView: View) {
        progressBar = rootView.findViewById(R.id.activeProgress)

        rootView.findViewById<TextView>(R.id.base_message_loading_detailed_title).text =
            getString(R.string.lte_capability_check_dialog_title)
        rootView.findViewById<TextView>(R.id.base_message_loading_detailed_subtitle).text =
            getString(R.string.lte_capability_check_dialog_subtitle)

        startLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Touches outside do not close the dialog, so it stays up until the wait completes.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The progress animation's end (LteConfigurationAnimatorListener's call): with nothing running any more, the
     * wait is over, so the dialog closes (leaving the navigation first, so that the add-pods screen goes on from
     * its own destination) and the add-pods screen hears it under the key it listens on
     * (WAITING_FOR_LTE_CONFIGURATION_DIALOG_KEY) and goes on.
     */
    fun updateAnimationState(isAnimating: Boolean, isLoading: Boolean) {
        if (!isAnimating && !isLoading) {
            val fragmentManager = parentFragmentManager
            findNavController().popBackStack()
            fragmentManager.setFragmentResult("WAITING_FOR_LTE_CONFIGURATION_DIALOG_KEY", Bundle())
        }
    }

    private fun startLoading() {
        val totalProgressTimeInMilliseconds =
            determineWaitingForLteProgressTime(addNodesContext).inWholeMilliseconds

        // The bar's range is the total wait in milliseconds, so a tick's remaining value maps
        // straight onto it: with 30000 ms total and 12000 left, progress is 18000.
        progressBar.max = totalProgressTimeInMilliseconds.toInt()

        timeoutTimer.startCountDown(
            millis = totalProgressTimeInMilliseconds,
            tickFrequency = TickInterval.TICK_FREQUENCY_HIGH,
            onTick = { ticksLeft ->
                // Progress grows as the remaining time shrinks
                progressBar.progress = totalProgressTimeInMilliseconds.toInt() - ticksLeft.toInt()
            },
            onFinish = {
                ObjectAnimator.ofInt(
                    progressBar,
                    "progress",
                    progressBar.progress,
                    totalProgressTimeInMilliseconds.toInt()
                ).apply {
                    duration = 400L
                    setAutoCancel(true)
                    interpolator = AccelerateInterpolator()
                    start()
                    // The listener is added after start; it is attached before the animation can
                    // end, so it still receives the end callback.
                    addListener(LteConfigurationAnimatorListener(this@WaitingForLteConfigurationDialog))
                }
            }
        )
    }
}
