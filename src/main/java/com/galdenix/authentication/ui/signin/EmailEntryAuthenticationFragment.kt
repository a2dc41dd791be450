/*
 * Collects an email address for sign-in, keeps the next button enabled only while the input
 * validates, and forwards submissions to EmailEntryAuthenticationViewModel. The view model answers
 * with view states, dialog commands and navigation destinations, which come back through
 * onViewStateChanged, onDialogCommand and onNavigate. An unrecognized email puts the field into an
 * error state and shows a dialog offering account setup. LaunchAuthenticationCommand passes the
 * typed email to AuthenticationFlowLauncher along with the view model's success and failure
 * callbacks. Text-change and editor-action listeners are set in onViewCreated, while the
 * focus-lost listener is attached in onResume and cleared in onPause.
 */
package com.galdenix.authentication.ui.signin

import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.auth.auth0.AuthenticationFlowLauncher
import com.galdenix.authentication.presentation.signin.viewmodel.EmailEntryAuthenticationViewModel
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.core.widgets.input.InputFieldState as InputState
import com.plumewifi.plume.R
import legacy.signin.presentation.EmailNotRecognizedCommand
import commands.LaunchAuthenticationCommand
import legacy.signin.presentation.LegacySignUpPresentationDestination as SetUpAccountCommand
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.auth.events.AuthAnalyticsEvent
import javax.inject.Inject
import app.common.navigation.PresentationDestination
import app.signin2.SignInDestinationMapper
import app.ui.navigation.EmailEntryAuthenticationFragmentArgs
import app.auth.model.EmailEntryAuthenticationViewState as EmailEntryViewState

@AndroidEntryPoint
class EmailEntryAuthenticationFragment :
    Hilt_EmailEntryAuthenticationFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: SignInDestinationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var authenticationFlowLauncher: AuthenticationFlowLauncher

    override val layoutId: Int = R.layout.fragment_email_entry_authentication

    override val viewModel: EmailEntryAuthenticationViewModel by viewModels()

    @ColorRes
    override val statusBarColorRes: Int = R.color.still_50

    /**
     * Looked up through requireView on every access, so reading it before onViewCreated or after
     * the view is destroyed throws IllegalStateException.
     */
    private val emailInput: InputFieldView
        get() = requireView().findViewById(R.id.email_entry_authentication_email_input)

    private val nextButton: LoadingMaterialButton
        get() = requireView().findViewById(R.id.email_entry_authentication_next_action)

    /**
     * Optional email argument, used to pre-fill the input when the screen opens.
     */
    private val navArgs: EmailEntryAuthenticationFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        // Attached only while resumed and cleared in onPause, so focus changes outside that window
        // cannot update the button.
        emailInput.onFocusLostListener = { updateNextButtonEnabled() }
        // Refreshes at once because the text may have changed while the listener was detached, for
        // example through the argument pre-fill.
        updateNextButtonEnabled()
    }

    override fun onPause() {
        emailInput.onFocusLostListener = null
        super.onPause()
    }

    /**
     * Updates the 'next' button enabled state: it is only enabled while the email input is visible
     * and its text passes validation. The state is refreshed on any edits and focus changes.
     */
    private fun updateNextButtonEnabled() {
        // Reduces to visible and valid: a visible field that fails validateText gives true &&
        // !(true && true) = false, and a hidden field is already false at the first term.
        nextButton.isEnabled = emailInput.isVisible && !(emailInput.isVisible && !emailInput.validateText(false))
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Only EmailNotRecognizedCommand is handled; any other error state is ignored.
        when (dialogCommand) {
            EmailNotRecognizedCommand -> {
                analyticsReporter.trackEvent(AuthAnalyticsEvent.ViewScreenEvent.EmailNotRecognizedScreen.INSTANCE)

                // Keeps the typed text while switching the field into its error state.
                emailInput.state = InputState.Error(
                    getString(R.string.email_entry_authentication_email_not_recognized_error),
                    emailInput.text
                )

                // Any result other than the positive string, including the cancel action, counts
                // as declining and returns focus to the email field.
                fun onResult(result: String) {
                    if (result == UNRECOGNIZED_EMAIL_POSITIVE_RESULT) {
                        analyticsReporter.trackEvent(AuthAnalyticsEvent.TapEvent.EmailEntryTapEvent.EmailEntrySetUpAccountTap.INSTANCE)
                        viewModel.navigate(SetUpAccountCommand)
                    } else {
                        analyticsReporter.trackEvent(AuthAnalyticsEvent.TapEvent.EmailEntryTapEvent.EmailEntryDoNotSetUpTap.INSTANCE)
                        emailInput.requestFocus()
                    }
                }

                // The same positive-result constant is matched in onResult; the dialog is shown on
                // the child fragment manager under a fixed tag.
                MaterialStaticDialog.Factory.newInstance(
                    requestCode = UNRECOGNIZED_EMAIL_REQUEST_CODE,
                    titleText = getString(R.string.sign_in_email_not_recognized_dialog_title),
                    descriptionText = getString(R.string.sign_in_email_not_recognized_dialog_description, emailInput.text, getString(R.string.application_product_name)),
                    cancelActionText = getString(R.string.no),
                    positiveActionText = getString(R.string.sign_in_setup_account, getString(R.string.application_product_name)),
                    dialogPositiveResult = UNRECOGNIZED_EMAIL_POSITIVE_RESULT
                ).apply {
                    onButtonClick = ::onResult
                }.show(childFragmentManager, UNRECOGNIZED_EMAIL_DIALOG_TAG)
            }
        }
    }

    override fun onNavigate(destination: PresentationDestination) {
        // Reads the email from the input at navigation time rather than reusing the submitted
        // value, and hands the view model's success and failure handlers to the launcher; other
        // destinations go to the base fragment.
        when (destination) {
            is LaunchAuthenticationCommand -> authenticationFlowLauncher.loginWithEmail(
                emailInput.text,
                viewModel::onGlobalAuthSuccess,
                viewModel::onGlobalAuthFailure
            )
            else -> super.onNavigate(destination)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emailInput.run {
            // Each edit re-runs the same enable check used on focus loss.
            addTextChangeListener { updateNextButtonEnabled() }
            // The keyboard action validates with true, unlike the false passed by the button's
            // enable check, and submits only when validation passes.
            onNextOrDoneEditorActionListener = {
                if (validateText(true)) {
                    analyticsReporter.trackEvent(AuthAnalyticsEvent.TapEvent.EmailEntryTapEvent.EmailEntryKeyboardNextTap.INSTANCE)
                    viewModel.onEmailSubmitted(text)
                }
            }
        }

        // No validation happens here, because the button is enabled only after
        // updateNextButtonEnabled has found the text valid.
        nextButton.onLoadingMaterialButtonClick = {
            analyticsReporter.trackEvent(AuthAnalyticsEvent.TapEvent.EmailEntryTapEvent.EmailEntryNextTap.INSTANCE)
            viewModel.onEmailSubmitted(emailInput.text)
        }

        requireView().findViewById<View>(R.id.email_entry_authentication_back_action).setOnClickListener {
            analyticsReporter.trackEvent(AuthAnalyticsEvent.TapEvent.EmailEntryTapEvent.EmailEntryBackTap.INSTANCE)
            viewModel.navigateBack()
        }

        // Runs after the text-change listener is attached; onResume refreshes the button again
        // either way.
        navArgs.email?.let { emailInput.text = it }

        analyticsReporter.trackEvent(AuthAnalyticsEvent.ViewScreenEvent.EmailEntryScreen.INSTANCE)
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Unchecked cast: a view state of any other type throws ClassCastException.
        viewState as EmailEntryViewState

        // Shows progress on the button while the view model reports loading.
        nextButton.showProgress = viewState.isLoading
    }

    /**
     * Keys shared between creating the dialog and handling its result.
     */
    private companion object {
        private const val UNRECOGNIZED_EMAIL_REQUEST_CODE = "UNRECOGNIZED_EMAIL_REQUEST_CODE"
        private const val UNRECOGNIZED_EMAIL_POSITIVE_RESULT = "UNRECOGNIZED_EMAIL_POSITIVE_RESULT"
        private const val UNRECOGNIZED_EMAIL_DIALOG_TAG = "UNRECOGNIZED_EMAIL_DIALOG_TAG"
    }
}
