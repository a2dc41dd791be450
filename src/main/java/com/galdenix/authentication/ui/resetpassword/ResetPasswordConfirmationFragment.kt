/*
 * Shows the screen confirming that a password reset email was sent, naming the address taken from
 * the navigation arguments. onViewCreated wires the buttons: resend and back call the view model
 * directly, while the open-email button sends OpenEmailApp to the view model with notify. Each new
 * view state from the view model restyles the resend label. onDialogCommand launches the device
 * email app when it receives OpenEmailApp.
 */
package com.galdenix.authentication.ui.resetpassword

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.authentication.presentation.resetpassword.ResetPasswordConfirmationViewModel
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.plumewifi.plume.R
import app.injection2.ResetPasswordConfirmationDialogCommands
import app.injection2.ResetPasswordConfirmationViewState
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.email.EmailAppLauncher
import javax.inject.Inject
import app.ui.actions2.ResetPasswordConfirmationArgs

@AndroidEntryPoint
class ResetPasswordConfirmationFragment : Hilt_ResetPasswordConfirmationFragment<ResetPasswordConfirmationViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_reset_password_confirmation
    override val viewModel: ResetPasswordConfirmationViewModel by viewModels()
    /**
     * Holds the email address used both in the header text and in every resend request.
     */
    private val navArgs by navArgs<ResetPasswordConfirmationArgs>()
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Runs super first, then restyles the resend label from the view state alone, so the label
     * always matches the latest state.
     */
    override fun onViewStateChanged(
        viewState: ResetPasswordConfirmationViewState
    ) {
        super.onViewStateChanged(viewState)
        requireView().findViewById<TextView>(R.id.reset_password_confirmation_resend_label).apply {
            // While the flag is true, the label shows the status text and stops taking clicks,
            // which blocks repeat resend requests until the flag turns false.
            if (viewState.isEmailSendingInProgress) {
                setText(R.string.reset_password_confirmation_status_sent_text)
                isClickable = false
                setTextColor(requireContext().getColor(R.color.good_600))
            } else {
                setText(R.string.reset_password_confirmation_resend_text)
                isClickable = true
                setTextColor(requireContext().getColor(R.color.still_800))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<OnboardingHeaderView>(R.id.reset_password_confirmation_header).apply {
            setDescription(
                getString(R.string.reset_password_confirmation_header_description, navArgs.email))
        }

        // Sends the same navigation-argument email on each click. How often resending can happen
        // depends only on the label's clickable state set in onViewStateChanged.
        requireView().findViewById<TextView>(R.id.reset_password_confirmation_resend_label).apply {
            setOnClickListener {
                viewModel.onResendResetPasswordEmail(navArgs.email)
            }
        }

        requireView().findViewById<View>(R.id.reset_password_confirmation_back_button)
            .setOnClickListener { viewModel.navigateBack() }
        requireView()
            .findViewById<View>(R.id.reset_password_confirmation_open_email_app_button)
            .setOnClickListener { viewModel.notify(ResetPasswordConfirmationDialogCommands.OpenEmailApp) }
    }

    /**
     * Handles only OpenEmailApp here and passes every other command to the base class.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            ResetPasswordConfirmationDialogCommands.OpenEmailApp -> {
                EmailAppLauncher.openEmailApp(requireContext())
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }
}
