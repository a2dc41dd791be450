/*
 * Shows the sign-in email step: the input field reports to the view model on every change, the
 * next button sends the entered text, and the view model's state decides whether that button is
 * enabled. An unrecognized email can reach this screen either as a UiException or as a dialog
 * command, and both lead to the same dialog. That dialog offers to set up a new account by
 * navigating to a deeplink read from resources.
 */
package com.galdenix.authentication.ui.flexsso

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.galdenix.authentication.presentation.flex.sso.SignInEnterEmailViewModel
import com.galdenix.authentication.ui.signin.model.exception.UnrecognizedEmailUiException
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R
import contract.DialogCommand
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import app.ui.keyboard.scheduleKeyboardAction
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import legacy.signin.presentation.EmailNotRecognizedCommand as EmailNotRecognizedDialogCommand
import app.navigation.signin.SignInDestinationMapper
import app.signin.state.SignInEnterEmailViewState

@AndroidEntryPoint
class SignInEnterEmailFragment :
    Hilt_SignInEnterEmailFragment<SignInEnterEmailViewState, DialogCommand>() {

    override val layoutId: Int
        get() = R.layout.fragment_sign_in_enter_email

    override val viewModel by viewModels<SignInEnterEmailViewModel>()

    @Inject
    override lateinit var destinationMapper: SignInDestinationMapper

    /**
     * Looked up on every access through requireView, so it throws if read before the view exists
     * or after it is destroyed.
     */
    private val nextActionButton: MaterialButton
        get() = requireView().findViewById(R.id.sign_in_enter_email_next_action_button)

    val emailInputField: InputFieldView
        get() = requireView().findViewById(R.id.sign_in_email_input_field_view)

    override fun onViewStateChanged(viewState: SignInEnterEmailViewState) {
        nextActionButton.isEnabled = viewState.isNextActionEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nextActionButton.setOnClickListener { viewModel.onNextAction(emailInputField.text) }

        emailInputField.apply {
            // Every text change reports only the result of validateText(false) to the view model;
            // the text itself is sent only when the next button is pressed.
            addTextChangeListener { viewModel.onInputChanged(emailInputField.validateText(false)) }
            // The keyboard action is scheduled only when validateText(true) returns true for the
            // next or done key.
            setOnNextOrDoneEditorActionListener { if (validateText(true)) scheduleKeyboardAction() }
        }
    }

    override val isStatusBarManaged = true

    override fun handleUiException(uiException: UiException) {
        when (uiException) {
            is UnrecognizedEmailUiException -> showEmailNotRecognizedDialog()
            else -> {
                super.handleUiException(uiException)
            }
        }
    }

    /**
     * Matched as a value by equality; every other command falls back to the base handler.
     */
    override fun onDialogCommand(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            EmailNotRecognizedDialogCommand -> showEmailNotRecognizedDialog()
            else -> {
                super.onDialogCommand(dialogCommand)
            }
        }
    }

    fun showEmailNotRecognizedDialog() {
        // The message inserts the email as currently typed and the product name; only the positive
        // button has an action, which navigates through the view model to the deeplink read from
        // resources.
        createDialogOnFragment(
            title = getString(R.string.sign_in_email_not_recognized_dialog_title),
            message = getString(
                R.string.sign_in_email_not_recognized_dialog_description,
                emailInputField.text,
                getString(R.string.application_product_name)
            ),
            positiveButtonRes = R.string.sign_in_enter_password_screen_setup_new_account,
            onPositiveButtonClick = {
                val deeplinkUri =
                    getString(R.string.authentication_deeplink_to_termsAndConditionsFragment)
                viewModel.navigate(NavigationDestination.DeeplinkDestination(deeplinkUri))
            },
            negativeButtonRes = R.string.no,
        )
    }

    companion object {
        const val DefaultIndex = 0
    }
}
