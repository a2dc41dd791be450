/*
 * Shows a password screen for the email passed in navigation arguments, connects its controls to
 * the view model and reports analytics events that each carry whether the magic-link option is
 * offered. The sign-in button is enabled only while the password input validates, and both a
 * button tap and the keyboard next/done action call signIn with the email and current text. View
 * state drives the button's progress indicator, and an invalid-password dialog command marks the
 * field as errored and opens a dialog offering retry or password reset. The focus-lost listener is
 * set in onResume and cleared in onPause, so it acts only while the fragment is resumed.
 */
package com.galdenix.authentication.ui.password

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsReporter
import com.galdenix.authentication.presentation.password.viewmodel.PasswordEntryAuthenticationViewModel
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import password.destination.InvalidPasswordDialogCommand
import password.destination.OnForgotPasswordDestination
import password.destination.OnInvalidPasswordResetDestination
import password.destination.SwitchToMagicLinkDestination
import app.auth.events.AuthAnalyticsEvent
import javax.inject.Inject
import app.ui.keyboard.scheduleKeyboardAction
import navigation.PasswordEntryAuthenticationFragmentArgs
import presentation.signin.PresentationDestinationMapper
import passwordstate.PasswordEntryViewState

/**
 * Hilt injects the annotated fields before onViewCreated runs, so the analytics reporter and
 * destination mapper can be used from there on.
 */
class PasswordEntryAuthenticationFragment : Hilt_PasswordEntryAuthenticationFragment<PasswordEntryViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val layoutId: Int = R.layout.fragment_password_entry_authentication

    override val statusBarColorRes: Int = R.color.still_50

    override val viewModel by viewModels<PasswordEntryAuthenticationViewModel>()

    /**
     * The view is looked up on every access through requireView, so reading this before the view
     * exists or after it is destroyed throws IllegalStateException.
     */
    private val passwordInput: InputFieldView
        get() = requireView().findViewById(R.id.password_entry_authentication_password_input)

    private val signInButton: LoadingMaterialButton
        get() = requireView().findViewById(R.id.password_entry_authentication_sign_in_action)

    private val args by navArgs<PasswordEntryAuthenticationFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.password_entry_authentication_email)
            .text = args.email

        // Setting isVisible to false hides the view with GONE, so its click listener below can
        // only fire when args.hasMagicLinkOption is true.
        requireView().findViewById<Button>(R.id.password_entry_authentication_sign_in_with_magic_link_action)
            .isVisible = isMagicLinkAvailable()

        with(passwordInput) {
            // Each text change re-runs validation and enables or disables the button, so an empty
            // or failing password leaves the button disabled.
            addTextChangeListener { signInButton.setEnabled(passwordInput.validateText(true)) }
            onNextOrDoneEditorActionListener = {
                if (validateText(true)) {
                    analyticsReporter.report(AuthAnalyticsEvent.TapEvent.PasswordTapEvent.PasswordKeyboardSignInTap(
                        isMagicLinkAvailable()
                    ))
                    viewModel.signIn(args.email, text)
                }
            }
        }

        requireView().findViewById<View>(R.id.password_entry_authentication_forgot_password_button)
            .setOnClickListener { viewModel.navigate(OnForgotPasswordDestination(args.email)) }

        signInButton.onLoadingMaterialButtonClick = {
            analyticsReporter.report(AuthAnalyticsEvent.TapEvent.PasswordTapEvent.PasswordSignInTap(
                isMagicLinkAvailable()
            ))
            viewModel.signIn(args.email, passwordInput.text)
        }

        requireView().findViewById<Button>(R.id.password_entry_authentication_sign_in_with_magic_link_action)
            .setOnClickListener { viewModel.navigate(SwitchToMagicLinkDestination(args.email)) }

        requireView().findViewById<Button>(R.id.password_entry_authentication_back_action)
            .setOnClickListener { viewModel.navigateBack() }

        analyticsReporter.report(AuthAnalyticsEvent.ViewScreenEvent.PasswordScreen(
            isMagicLinkAvailable()
        ))
    }

    override fun onResume() {
        super.onResume()
        // Installed here and removed in onPause, so focus changes while paused neither validate
        // the field nor touch the button.
        passwordInput.onFocusLostListener = {
            with(passwordInput) {
                scheduleKeyboardAction()
                validateText(true)
            }
            signInButton.setEnabled(passwordInput.validateText(true))
        }
        // Sets the button state on each resume, including the first one after onViewCreated,
        // before any text change has happened.
        signInButton.setEnabled(passwordInput.validateText(true))
    }

    override fun onPause() {
        super.onPause()
        passwordInput.onFocusLostListener = null
    }

    override fun onViewStateChanged(viewState: PasswordEntryViewState) {
        // Only isLoading is read, and while it is true the sign-in button shows its progress
        // state.
        with(viewState as PasswordEntryViewState) {
            signInButton.showProgress = isLoading
        }
    }

    private fun isMagicLinkAvailable(): Boolean = args.hasMagicLinkOption

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // The command is compared with the InvalidPasswordDialogCommand singleton, and any other
        // ErrorState value is ignored.
        when (dialogCommand) {
            InvalidPasswordDialogCommand.instance -> {
                analyticsReporter.report(AuthAnalyticsEvent.ViewScreenEvent.IncorrectPasswordScreen(
                    isMagicLinkAvailable()
                ))
                // The typed text is passed back into the error state so the field keeps its
                // content while showing the wrong-credentials message.
                passwordInput.state = InputFieldState.Error(
                    errorMessage = getString(R.string.wrong_credentials_error_message),
                    text = passwordInput.text
                )
                MaterialStaticDialog.Factory.newInstance(
                    requestCode = INVALID_PASSWORD_DIALOG_REQUEST_CODE,
                    titleText = getString(R.string.password_entry_authentication_invalid_password_dialog_title),
                    descriptionText = getString(R.string.password_entry_authentication_invalid_password_dialog_description),
                    positiveActionText = getString(R.string.password_entry_authentication_invalid_password_try_again),
                    cancelActionText = getString(R.string.password_entry_authentication_reset_password_action),
                    dialogPositiveResult = INVALID_PASSWORD_DIALOG_POSITIVE_RESULT,
                    dialogCancelResult = INVALID_PASSWORD_DIALOG_CANCEL_RESULT
                ).apply {
                    // resultTag is matched against the result strings given to the factory, and
                    // any other tag does nothing.
                    onButtonClick = { resultTag ->
                        when (resultTag) {
                            INVALID_PASSWORD_DIALOG_POSITIVE_RESULT -> {
                                analyticsReporter.report(AuthAnalyticsEvent.TapEvent.PasswordTapEvent.PasswordTryAgainTap(
                                    isMagicLinkAvailable()
                                ))
                                // Try again clears the wrong password and moves focus back to the
                                // field so the user can type again at once.
                                passwordInput.clearText()
                                passwordInput.requestFocus()
                            }
                            INVALID_PASSWORD_DIALOG_CANCEL_RESULT -> {
                                // Reset clears the text, reports the reset tap and another
                                // incorrect-password screen view, and then navigates to the reset
                                // destination with the same email.
                                passwordInput.clearText()
                                analyticsReporter.report(AuthAnalyticsEvent.TapEvent.PasswordTapEvent.PasswordResetPasswordTap(
                                    isMagicLinkAvailable()
                                ))
                                analyticsReporter.report(AuthAnalyticsEvent.ViewScreenEvent.IncorrectPasswordScreen(
                                    isMagicLinkAvailable()
                                ))
                                viewModel.navigate(OnInvalidPasswordResetDestination(args.email))
                            }
                        }
                    }
                }.show(childFragmentManager, INVALID_PASSWORD_DIALOG_TAG)
            }
        }
    }

    companion object {

        /**
         * The two result strings must differ, or the when above could not tell the try-again
         * button from the reset button.
         */
        private const val INVALID_PASSWORD_DIALOG_REQUEST_CODE = "INVALID_PASSWORD_DIALOG_REQUEST_CODE"
        private const val INVALID_PASSWORD_DIALOG_POSITIVE_RESULT = "INVALID_PASSWORD_DIALOG_POSITIVE_RESULT"
        private const val INVALID_PASSWORD_DIALOG_CANCEL_RESULT = "INVALID_PASSWORD_DIALOG_CANCEL_RESULT"
        private const val INVALID_PASSWORD_DIALOG_TAG = "INVALID_PASSWORD_DIALOG_TAG"

    }
}
