/*
 * Drives the email-verification step of signup: it shows the address from the navigation
 * arguments, wires the resend, back and open-mail actions to the view model, and restyles the
 * resend link from each view state. Every resume resubmits the email and password from the
 * arguments to the view model. Dialog commands from the view model either launch a mail app or,
 * for the no-internet message, set up the same submission to run again through the connection
 * behavior.
 */
package com.galdenix.authentication.ui.signup

import app.analytics.events.OnboardingEvent as AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.authentication.presentation.signup.VerifyEmailViewModel
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.network.InternetConnectionStateUiBehavior
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.email.EmailAppLauncher
import javax.inject.Inject
import app.ui.navigation3.VerifyEmailFragmentArgs
import signup.NoInternetConnectionMessage
import signup.OpenEmailAppCommand
import signup.VerifyEmailViewState

@AndroidEntryPoint
class VerifyEmailFragment : Hilt_VerifyEmailFragment<VerifyEmailViewState, ErrorState>() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Holds the callback slot that the no-internet branch of onDialogCommand fills in.
     */
    @Inject
    lateinit var internetConnectionStateUiBehavior: InternetConnectionStateUiBehavior

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId: Int = R.layout.fragment_verify_email
    override val viewModel by viewModels<VerifyEmailViewModel>()
    /**
     * Carries the email and password; the email feeds the header, the resend call and both submit
     * calls, while the password is used only by the submit calls.
     */
    val args: VerifyEmailFragmentArgs by navArgs()

    override fun onViewStateChanged(viewState: VerifyEmailViewState) {
        val signupViewState = viewState as VerifyEmailViewState
        super.onViewStateChanged(signupViewState)
        requireView().findViewById<TextView>(R.id.verify_email_resend).apply {
            // While a send is in progress, the link shows the sent text in the good color and
            // stops taking taps. Otherwise it goes back to the resend text and becomes clickable
            // again.
            if (signupViewState.isEmailSendingInProgress) {
                setText(R.string.verify_email_status_sent_text)
                isClickable = false
                setTextColor(requireContext().getColor(R.color.good_600))
            } else {
                setText(R.string.verify_email_resend_text)
                isClickable = true
                setTextColor(requireContext().getColor(R.color.still_800))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view event is reported before the base setup runs, once for each view creation.
        globalAnalyticsReporter().report(AnalyticsEvent.ViewEvent.AccountCreationEmailVerificationView)
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<OnboardingHeaderView>(R.id.verify_email_header).apply {
            // The email from the navigation arguments is put into the header description string.
            setDescription(getString(R.string.verify_email_header_description, args.email))
        }
        requireView().findViewById<TextView>(R.id.verify_email_resend).apply {
            setOnClickListener { viewModel.resendVerificationEmail(args.email) }
        }
        requireView().findViewById<View>(R.id.verify_email_back_action).apply {
            setOnClickListener { viewModel.navigateBack() }
        }
        requireView().findViewById<View>(R.id.verify_email_open_email_app).apply {
            // The tap only sends a command to the view model; the mail app is launched in
            // onDialogCommand when that command arrives.
            setOnClickListener { viewModel.notify(OpenEmailAppCommand) }
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        dialogCommand.let {
            when (dialogCommand) {
                OpenEmailAppCommand -> {
                    EmailAppLauncher.openEmailApp(context = requireContext())
                }
                NoInternetConnectionMessage -> {
                    // This assignment replaces any earlier callback, so only the latest
                    // resubmission is kept.
                    internetConnectionStateUiBehavior.onConnectionRestored = {
                        viewModel.submitSignupCredentials(
                            email = args.email,
                            password = args.password
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including coming back from the mail app, so signup is
        // submitted again each time the fragment returns to the foreground.
        viewModel.submitSignupCredentials(
            email = args.email,
            password = args.password
        )
    }
}
