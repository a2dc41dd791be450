/*
 * Shows the screen telling the user to check their email after a passwordless sign-in link was
 * requested. The header description uses the email from the navigation arguments. Resend, back and
 * open-email-app taps report analytics where shown, then delegate to the view model. The resend
 * label follows the view model's isEmailSendingInProgress state through onViewStateChanged. The
 * open-email-app tap sends OpenEmailAppCommand to the view model. The fragment handles that same
 * command in onDialogCommand by launching the email app.
 */
package com.galdenix.authentication.ui.signin

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.authentication.presentation.signin.VerifyEmailPasswordlessLoginViewModel
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.email.EmailAppLauncher
import app.analytics.events.SignInOpenEmailAppEvent
import app.analytics.events.SignInResendMagicLinkEvent
import app.analytics.events.MagicLinkCheckEmailViewEvent
import navigation.VerifyEmailPasswordlessLoginFragmentArgs
import signup.OpenEmailAppCommand
import signup.VerifyEmailViewState
import javax.inject.Inject

@AndroidEntryPoint
class VerifyEmailPasswordlessLoginFragment :
    Hilt_VerifyEmailPasswordlessLoginFragment<VerifyEmailViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId = R.layout.fragment_verify_email
    override val viewModel by viewModels<VerifyEmailPasswordlessLoginViewModel>()

    private val navArgs by navArgs<VerifyEmailPasswordlessLoginFragmentArgs>()

    /**
     * While a send is in progress, the label shows the sent text in green and is not clickable, so
     * the user cannot ask for another resend. Otherwise it shows the resend text and clicks are
     * enabled again.
     */
    override fun onViewStateChanged(viewState: VerifyEmailViewState) {
        (viewState as VerifyEmailViewState).run {
            // The view is looked up again on every state change through requireView, so this
            // callback must only run while the fragment's view exists.
            val resendTextView: TextView = requireView().findViewById(R.id.verify_email_resend)
            if (isEmailSendingInProgress) {
                resendTextView.setText(R.string.verify_email_status_sent_text)
                resendTextView.isClickable = false
                resendTextView.setTextColor(requireContext().getColor(R.color.good_600))
            } else {
                resendTextView.setText(R.string.verify_email_passwordless_resend_text)
                resendTextView.isClickable = true
                resendTextView.setTextColor(requireContext().getColor(R.color.still_800))
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs in onViewCreated, so the view event is reported again each time the view is
        // recreated, not once per fragment.
        globalAnalyticsReporter().report(
            MagicLinkCheckEmailViewEvent.instance,
        )
        val header: OnboardingHeaderView = requireView().findViewById(R.id.verify_email_header)
        val description =
            getString(R.string.verify_email_passwordless_header_description, navArgs.email)
        header.setDescription(description)
        header.setTitle(R.string.verify_email_passwordless_header_title)

        val reSendTextView: TextView = requireView().findViewById(R.id.verify_email_resend)
        reSendTextView.setOnClickListener {
            globalAnalyticsReporter().report(SignInResendMagicLinkEvent.instance)
            // Resend uses the same navigation-argument email as the header, and the analytics
            // event is reported before the request is made.
            viewModel.onResendVerificationEmail(navArgs.email)
        }

        val backButton: View = requireView().findViewById(R.id.verify_email_back_action)
        backButton.setOnClickListener {
            viewModel.navigateBack()
        }

        val openEmailAppButton: View =
            requireView().findViewById(R.id.verify_email_open_email_app)
        openEmailAppButton.setOnClickListener {
            globalAnalyticsReporter().report(SignInOpenEmailAppEvent.instance)
            // The email app is not opened here; the command goes to the view model and is handled
            // in onDialogCommand.
            viewModel.notify(OpenEmailAppCommand)
        }
    }

    /**
     * Only OpenEmailAppCommand is handled here; every other command falls through to the base
     * class handling.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            OpenEmailAppCommand -> {
                EmailAppLauncher.openEmailApp(requireContext())
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
