/*
 * Shows a modal single sign-on loading dialog with a title, a subtitle and a progress bar that
 * fills over a 5000 ms countdown. newInstance puts the layout, padding and radius settings and the
 * subtitle text into the fragment arguments. onDialogViewCreated then fills in the views and
 * starts the injected countdown: each tick advances the bar, and the finish calls finishLoading.
 * finishLoading is public, so it can also be called from outside; it animates the bar to full and
 * then dismisses the dialog.
 */
package com.galdenix.authentication.ui.signin.sso

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.galdenix.authentication.presentation.signin.SsoSignInViewModel
import com.galdenix.common.timer.TickInterval
import com.galdenix.common.ui.core.dialog.BlurredDialogBase
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.timer.CountDownController
import app.tracing.Logger2 as Logger

@AndroidEntryPoint
class SsoSignInLoadingDialog : Hilt_SsoSignInLoadingDialog() {

    /**
     * Started once in onDialogViewCreated, with onTimerTick as its tick callback and finishLoading
     * as its finish callback.
     */
    @Inject
    lateinit var timeoutTimer: CountDownController

    @Inject
    lateinit var logger: Logger

    private val viewModel: SsoSignInViewModel by activityViewModels()

    /**
     * Assigned only in onDialogViewCreated, which is why finishLoading checks isInitialized before
     * using it.
     */
    private lateinit var progressBar: ProgressBar

    /**
     * This falls back to an empty string when the argument is absent, and onDialogViewCreated then uses the
     * default subtitle.
     */
    private val descriptionText by lazy { requireArguments().getString(PRODUCT_NAME_RES, "") }

    @Suppress("PrivatePropertyName", "ConstPropertyName")
    companion object {

        private const val PRODUCT_NAME_RES = "PRODUCT_NAME_RES"
        /**
         * Milliseconds, and also the progress bar maximum, so one progress unit equals one elapsed
         * millisecond.
         */
        private const val SSO_SIGN_IN_TIMEOUT = 5000
        private const val SSO_SIGN_IN_TIMEOUT_PROGRESS_ANIMATION_DURATION = 400L
        private const val PROGRESS_PROPERTY = "progress"

        fun newInstance(descriptionText: String): SsoSignInLoadingDialog {
            return SsoSignInLoadingDialog().apply {
                arguments =
                    BlurredDialogBase.buildArgs(
                        requestCode = "SSO_SIGN_IN_LOADING_REQUEST_CODE",
                        layoutId = R.layout.dialog_base_message_loading_detailed,
                        dialogPaddingHorizontal = R.dimen.default_message_dialog_horizontal_padding,
                        dialogPaddingVertical = R.dimen.default_message_dialog_vertical_padding,
                        radiusDimension = R.dimen.dialog_base_message_loading_detailed_radius
                    ).apply {
                        // Read back lazily by descriptionText under the same key; passing an empty
                        // string here gives the default subtitle.
                        putString(PRODUCT_NAME_RES, descriptionText)
                    }
            }
        }
    }

    override fun onDialogViewCreated(rootView: View) {
        progressBar = rootView.findViewById(R.id.activeProgress)
        rootView.findViewById<TextView>(R.id.base_message_loading_detailed_title).text =
            getString(R.string.sso_sign_in_loading_dialog_title)
        rootView.findViewById<TextView>(R.id.base_message_loading_detailed_subtitle).text =
            descriptionText.ifEmpty { getString(R.string.sso_sign_in_loading_dialog_subtitle, getString(R.string.application_product_name)) }
        // With max equal to the timeout in ms, progress equals elapsed time; for example, 3000 ms
        // remaining shows 2000 of 5000.
        progressBar.max = SSO_SIGN_IN_TIMEOUT
        // When the countdown ends, finishLoading runs, so the dialog closes after about 5000 ms
        // plus the 400 ms fill animation even if no one calls finishLoading sooner.
        timeoutTimer.startCountDown(
            millis = SSO_SIGN_IN_TIMEOUT.toLong(),
            tickFrequency = TickInterval.TICK_FREQUENCY_HIGH,
            onTick = ::onTimerTick,
            onFinish = {
                finishLoading()
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stops taps outside the dialog from closing it, so it stays open until finishLoading
        // dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // The bar fills up as the remaining time runs down
    private fun onTimerTick(timeRemaining: Long) {
        // For example, 1200 ms remaining gives 5000 - 1200 = 3800.
        progressBar.progress = SSO_SIGN_IN_TIMEOUT - timeRemaining.toInt()
    }

    fun finishLoading() {
        if (!this::progressBar.isInitialized) return
        // Animates from the current progress up to the full timeout over 400 ms, so the bar
        // visibly completes before the dialog closes. It returns early if onDialogViewCreated has not run
        // yet, because progressBar would not be initialized.
        ObjectAnimator.ofInt(progressBar, PROGRESS_PROPERTY, progressBar.progress, SSO_SIGN_IN_TIMEOUT).apply {
            duration = SSO_SIGN_IN_TIMEOUT_PROGRESS_ANIMATION_DURATION
            // If finishLoading is called again while an earlier fill animation is running, the
            // earlier one is cancelled; its cancel callback does nothing, so only the latest
            // animation dismisses the dialog.
            setAutoCancel(true)
            // The fill starts slowly and speeds up as it nears full.
            interpolator = AccelerateInterpolator()
            start()
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        try {
                            // Dismisses without the cancel callback and without allowing state
                            // loss; any exception thrown here is logged at debug level instead of
                            // crashing.
                            dismissDialog(callOnCancel = false, allowStateLoss = false)
                        } catch (e: Exception) {
                            logger.d("Error while dismissing sso loading dialog", e)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit

                    override fun onAnimationStart(animation: Animator) = Unit
                }
            )
        }
    }
}
