/*
 * Drives the reset-password screen. It reports a screen-view analytics event, wires the email
 * input, the back and reset buttons, and fills the email from navigation arguments when one is
 * given. Each text change validates the email and writes enableResetPasswordAction into the view
 * model's state, and onViewStateChanged applies that flag to the reset button. Dialog commands
 * arrive in onDialogCommand, where an unregistered email marks the field as errored and opens a
 * dialog.
 */
package com.galdenix.authentication.ui.resetpassword

import app.analytics.events.ResetPasswordScreenViewEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.authentication.presentation.resetpassword.ResetPasswordViewModel
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import dialogcommands.EmailNotRegisteredError
import javax.inject.Inject
import app.ui.keyboard.scheduleKeyboardAction
import app.ui.actions2.ResetPasswordFragmentArgs
import app.common.destination.DestinationMapper
import app.injection2.ResetPasswordViewState

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment<ResetPasswordViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper


    override val viewModel: ResetPasswordViewModel by viewModels()
    private val navArgs: ResetPasswordFragmentArgs by navArgs()

    override val layoutId = R.layout.fragment_reset_password



    /**
     * The reset button's enabled state is set only here, from the view state's flag, and not
     * directly by the input listeners.
     */
    override fun onViewStateChanged(viewState: ResetPasswordViewState) {
        val resetPasswordViewState = viewState as ResetPasswordViewState
        requireView().findViewById<View>(R.id.reset_password_reset_action).isEnabled =
            resetPasswordViewState.enableResetPasswordAction

    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            // The error state carries the current text along with the message. Any other command
            // is ignored.
            EmailNotRegisteredError -> {
                emailInput.state =
                    InputFieldState.Error(getString(R.string.reset_password_email_not_registered_error), emailInput.text)
                createDialogOnFragment(
                    titleRes = R.string.reset_password_email_not_registered_error,
                    messageRes = R.string.reset_password_email_not_recognized_dialog_description,
                    positiveButtonRes = R.string.reset_password_ok
                )
            }
            else -> Unit
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        globalAnalyticsReporter().report(event = ResetPasswordScreenViewEvent.instance)

        val emailInputField = emailInput
        // Next or Done schedules the keyboard action only when validation passes; invalid text
        // leaves the keyboard untouched.
        emailInputField.onNextOrDoneEditorActionListener = {
            if (emailInput.validateText(true)) {
                emailInput.scheduleKeyboardAction()
            }
        }
        emailInput.addTextChangeListener {
            // This path validates with false, while the editor action passes true. Copying the
            // current state keeps its other fields unchanged.
            val isEmailValid = emailInput.validateText(false)
            viewModel.updateState(viewModel.currentViewState().copy(enableResetPasswordAction = isEmailValid))
        }

        requireView().findViewById<View>(R.id.reset_password_back_action)
            .setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

        requireView().findViewById<View>(R.id.reset_password_reset_action)
            .setOnClickListener {
                // Sends whatever text the field holds at tap time.
                viewModel.onResetPasswordAction(emailInput.text)
            }

        // This runs after the listeners are attached; with no email argument, the field keeps its
        // existing text.
        navArgs.email?.let {
            emailInput.text = it
        }
    }

    /**
     * Looked up on each access, so it throws whenever the fragment has no view.
     */
    private val emailInput: InputFieldView
        get() = requireView().findViewById(R.id.reset_password_email_input)

}
