/*
 * Runs the email-and-password sign-in screen, with the email prefilled from the navigation
 * arguments. Button clicks and field listeners send the current text to the view model. The view
 * model sends view states back, and these turn the sign-in and email-link buttons on or off. Two
 * sign-in errors are turned into dialogs here, and every other error or dialog command goes to the
 * base class. Focus-lost listeners are attached in onResume and removed in onPause, so they only
 * fire while the screen is resumed.
 */
package com.galdenix.authentication.ui.flexsso

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.signin.SignInDestinationMapper
import com.google.android.material.button.MaterialButton
import com.galdenix.authentication.presentation.flex.sso.SignInEnterPasswordViewModel
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.authentication.ui.signin.model.exception.InvalidPasswordUiException
import com.galdenix.authentication.ui.signin.model.exception.UnrecognizedEmailUiException
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import legacy.signin.presentation.EmailNotRecognizedCommand
import app.listeners3.SignInEnterPasswordArgs
import javax.inject.Inject
import app.ui.keyboard.scheduleKeyboardAction
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import contract.DialogCommand
import app.signin.state.SignInEnterPasswordViewState
import app.ui.input2.PasswordMaskTransformation

@AndroidEntryPoint
class SignInEnterPasswordFragment : Hilt_SignInEnterPasswordFragment<SignInEnterPasswordViewState, DialogCommand>() {

    @Inject
    override lateinit var destinationMapper: SignInDestinationMapper

    override val layoutId: Int =
        R.layout.fragment_sign_in_enter_password

    override val showsToolbar: Boolean = true

    /**
     * Read lazily from the fragment's arguments; its email is used only to prefill the email
     * field.
     */
    private val navArgs by navArgs<SignInEnterPasswordArgs>()

    override val viewModel by viewModels<SignInEnterPasswordViewModel>()

    /**
     * Only EmailNotRecognizedCommand is handled here, and it opens the same dialog as
     * UnrecognizedEmailUiException.
     */
    override fun onDialogCommand(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            EmailNotRecognizedCommand -> {
                showEmailNotRecognizedDialog()
            }
            else -> {
                super.onDialogCommand(dialogCommand)
            }
        }
    }

    /**
     * The two sign-in exceptions open dialogs on this screen; every other UiException gets the
     * base class's handling.
     */
    override fun handleUiException(uiException: UiException) {
        when (uiException) {
            is UnrecognizedEmailUiException -> {
                showEmailNotRecognizedDialog()
            }
            is InvalidPasswordUiException -> {
                // "Try again" clears the password and refocuses it. "Reset password" also clears
                // the password, then opens the reset screen with whatever is in the email field.
                this@SignInEnterPasswordFragment.createDialogOnFragment(
                    title = getString(R.string.sign_in_invalid_password_dialog_title),
                    messageRes = R.string.sign_in_invalid_password_dialog_description,
                    positiveButtonRes = R.string.sign_in_invalid_password_try_again,
                    onPositiveButtonClick = {
                        passwordField.clearText()
                        passwordField.requestFocus()
                    },
                    negativeButtonRes = R.string.sign_in_reset_password_action,
                    onNegativeButtonClick = {
                        emailField.requestFocus()
                        passwordField.clearText()
                        viewModel.navigate(SignInDestination.ResetPassword(email = emailField.text))
                    }
                )
            }
            else -> {
                super.handleUiException(uiException)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefill the email from navArgs
        emailField.text = navArgs.email

        passwordField.transformationMethod = PasswordMaskTransformation()

        // Pops the navigation back stack instead of going through the view model.
        requireView().findViewById<MaterialButton>(R.id.sign_in_screen_back_action_button).setOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<MaterialButton>(R.id.sign_in_screen_email_link_action_button).setOnClickListener {
            viewModel.onSignInWithEmailLinkAction(emailField.text)
        }
        // Passes both texts without validating them here; the button is only enabled while the
        // last view state allows it.
        requireView().findViewById<MaterialButton>(R.id.sign_in_screen_sign_in_action_button).setOnClickListener {
            viewModel.onSignInAction(emailField.text, passwordField.text)
        }
        // The email text is passed even if it has not passed validation.
        requireView().findViewById<MaterialButton>(R.id.sign_in_screen_reset_password_action_button).setOnClickListener {
            emailField.requestFocus()
            viewModel.navigate(SignInDestination.ResetPassword(emailField.text))
        }

        // Every edit to either field recomputes which buttons are enabled, through
        // updateActionButtons.
        emailField.addTextChangeListener {
            updateActionButtons()
        }
        // Only a valid email reaches the view model. onResume replaces this listener with
        // onEmailInputFieldFocusLost, which behaves the same way.
        emailField.onFocusLostListener = {
            if (emailField.validateText(updateState = true)) {
                viewModel.onEmailStateChanged(emailField.text)
            }
        }
        // Focus moves to the password field only when the email is valid, so an invalid email
        // keeps the focus.
        emailField.setOnNextOrDoneEditorActionListener {
            if (emailField.validateText(updateState = true)) {
                passwordField.requestFocus()
            }
        }
        passwordField.addTextChangeListener {
            updateActionButtons()
        }
        // Nothing happens on next or done while the password is invalid.
        passwordField.setOnNextOrDoneEditorActionListener {
            if (passwordField.validateText(updateState = true)) {
                passwordField.scheduleKeyboardAction()
            }
        }
    }

    /**
     * Button enablement comes only from the view state, which reflects what updateActionButtons
     * last sent to the view model.
     */
    override fun onViewStateChanged(viewState: SignInEnterPasswordViewState) {
        requireView().findViewById<MaterialButton>(R.id.sign_in_screen_sign_in_action_button).isEnabled =
            viewState.isSignInActionEnabled
        requireView().findViewById<MaterialButton>(R.id.sign_in_screen_email_link_action_button).isEnabled =
            viewState.isEmailLinkActionEnabled
    }

    /**
     * The listeners are attached before super.onResume and cleared in onPause, so the two methods
     * must stay paired.
     */
    override fun onResume() {
        emailField.onFocusLostListener = ::onEmailInputFieldFocusLost
        passwordField.onFocusLostListener = ::onPasswordInputFieldFocusLost

        super.onResume()
    }

    override fun onPause() {
        emailField.onFocusLostListener = null
        passwordField.onFocusLostListener = null

        super.onPause()
    }

    private fun onEmailInputFieldFocusLost() {
        if (emailField.validateText(updateState = true)) {
            viewModel.onEmailStateChanged(emailField.text)
        }
    }

    /**
     * Unlike the email field, losing focus on the password never calls the view model; it only
     * shows the validation state.
     */
    private fun onPasswordInputFieldFocusLost() {
        passwordField.scheduleKeyboardAction()
        passwordField.validateAndShowState()
    }

    /**
     * The message puts the current email text and the product name into the string. "Set up new
     * account" navigates to a deeplink destination taken from a string resource, and the negative
     * button has no click handler.
     */
    private fun showEmailNotRecognizedDialog() {
        this@SignInEnterPasswordFragment.createDialogOnFragment(
            title = getString(R.string.sign_in_email_not_recognized_dialog_title),
            message = getString(
                R.string.sign_in_email_not_recognized_dialog_description,
                emailField.text,
                getString(R.string.application_product_name)
            ),
            positiveButtonRes = R.string.sign_in_enter_password_screen_setup_new_account,
            onPositiveButtonClick = {
                viewModel.navigate(
                    NavigationDestination.DeeplinkDestination(
                        getString(R.string.authentication_deeplink_to_termsAndConditionsFragment)
                    )
                )
            },
            negativeButtonRes = R.string.no
        )
    }

    /**
     * Both fields are checked with updateState = false, unlike the focus-lost and editor-action
     * paths, which pass true. For example, a valid email with an empty password sends
     * isEmailLinkActionEnabled = true and isPasswordValid = false.
     */
    fun updateActionButtons() {
        viewModel.onInputChanged(
            isEmailLinkActionEnabled = emailField.validateText(updateState = false),
            isPasswordValid = passwordField.validateText(updateState = false)
        )
    }

    /**
     * The view is looked up on every access, so this and passwordField throw through requireView
     * whenever the fragment has no view.
     */
    internal val emailField: InputFieldView
        get() = requireView().findViewById<InputFieldView>(R.id.sign_in_email_input_field_view)

    internal val passwordField: InputFieldView
        get() = requireView().findViewById<InputFieldView>(R.id.sign_in_password_input_field_view)
}
