/*
 * Runs the email/password step of account creation and passes field input to
 * SignupWithEmailPasswordViewModel, which can also switch the form to a magic-link method that
 * hides the password field. View states drive the Next button's enabled flag and swap between the
 * two forms with a stagger animation. Dialog commands set errors on the email field and, when the
 * email already exists, open a sign-in dialog whose positive result returns through
 * extraChildResultListeners to onSignInAction. Focus-lost listeners are attached in onResume and
 * removed in onPause, while editor, text and click listeners are set once in onViewCreated.
 */
package com.galdenix.authentication.ui.signup

import app.analytics.events.OnboardingEvent as AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.listeners2.StaggerAnimator
import com.galdenix.authentication.presentation.signup.SignupWithEmailPasswordViewModel
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.core.widgets.input.InputFieldState as InputState
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import authentication.signup.navigation.SignUpDestinationMapper
import javax.inject.Inject
import app.ui.keyboard.scheduleKeyboardAction
import presentation2.SignUpType
import app.ui.navigation3.SignupWithEmailPasswordArgs
import signup.EmailError as EmailAlreadyExists
import signup.AccountError
import signup.SignupErrorState
import signup.SignupWithEmailPasswordViewState
import app.ui.view2.invisible
import app.ui.view2.visible

@AndroidEntryPoint
class SignupWithEmailPasswordFragment : Hilt_SignupWithEmailPasswordFragment<SignupWithEmailPasswordViewState, SignupErrorState>() {

    @Inject
    override lateinit var destinationMapper: SignUpDestinationMapper

    override val layoutId: Int = R.layout.fragment_signup_with_email_password

    override val viewModel: SignupWithEmailPasswordViewModel by viewModels()

    /**
     * Looks the view up on every access instead of caching it, so these properties may only be
     * read while the fragment has a view; requireView throws otherwise.
     */
    private val emailInput: InputFieldView
        get() = requireView().findViewById(R.id.signup_with_email_password_input_email)

    private val passwordInput: InputFieldView
        get() = requireView().findViewById(R.id.signup_with_email_password_input_password)

    private val magicLinkButton: View
        get() = requireView().findViewById(R.id.sign_in_with_magic_link_button)

    private val signInWithPasswordButton: View
        get() = requireView().findViewById(R.id.sign_in_with_password_button)

    private val args: SignupWithEmailPasswordArgs by navArgs()

    /**
     * The key must match the requestCode given to the sign-in dialog in onDialogCommand, otherwise
     * its result never reaches onSignInAction.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        SIGN_IN_DIALOG_REQUEST to ::onSignInAction
    )

    override fun onResume() {
        // Validation on focus loss uses true, unlike the false passed by the per-keystroke checks
        // in notifyViewModelOnInputChange.
        val validateInput = true
        // The email is forwarded only when it validates, so an invalid address never reaches
        // onEmailChangedAction this way.
        emailInput.onFocusLostListener = {
            if (emailInput.validateText(validateInput)) {
                viewModel.onEmailChangedAction(emailInput.text)
            }
        }
        passwordInput.onFocusLostListener = {
            validateInputAndShowKeyboard(passwordInput)
        }

        // Listeners are in place before the view model is told to resume, and userName is re-sent
        // from the navigation arguments on every resume.
        viewModel.onResume(args.userName)
        super.onResume()
    }

    /**
     * Clearing the listeners keeps focus changes while paused from reaching the view model or
     * scheduling keyboard actions.
     */
    override fun onPause() {
        emailInput.onFocusLostListener = null
        passwordInput.onFocusLostListener = null
        super.onPause()
    }

    override fun onViewStateChanged(viewState: SignupWithEmailPasswordViewState) {
        val nextButton = requireView().findViewById<View>(R.id.signup_with_email_password_next_button)
        // Next is disabled while isDataLoading is true, so onNextButtonClick cannot fire during a
        // load.
        nextButton.isEnabled = !viewState.isDataLoading

        when (viewState.signUpType) {
            SignUpType.EmailPasswordSignupMethod.INSTANCE -> {
                // Only animate when switching away from the magic link form
                if (magicLinkButton.visibility != View.VISIBLE) {
                    animateSignUpForm()

                    signInWithPasswordButton.invisible()
                    requireView().findViewById<View>(R.id.sign_in_send_magic_link_description).invisible()

                    magicLinkButton.visible()
                    passwordInput.visible()
                }
            }

            SignUpType.MagicLinkSignupMethod.INSTANCE -> {
                // Only animate when switching away from the password form
                if (signInWithPasswordButton.visibility != View.VISIBLE) {
                    animateSignUpForm()

                    // Focus moves to email before the password field is hidden, so it is not left
                    // on an invisible field.
                    if (passwordInput.hasFocus()) {
                        emailInput.requestFocus()
                    }
                    signInWithPasswordButton.visible()
                    requireView().findViewById<View>(R.id.sign_in_send_magic_link_description).visible()

                    passwordInput.invisible()
                    magicLinkButton.invisible()
                }
            }
        }
    }

    override fun onDialogCommand(dialogCommand: SignupErrorState) {
        // Compared by reference, so only these exact instances are handled here; every other
        // SignupErrorState goes to the superclass.
        if (dialogCommand === EmailAlreadyExists) {
            showEmailError(R.string.signup_with_email_password_email_already_exist_error)
            // The positive result SIGN_IN_DIALOG_RESULT comes back under SIGN_IN_DIALOG_REQUEST
            // and is checked by onSignInAction.
            val dialog = MaterialStaticDialog.Factory.newInstance(
                requestCode = SIGN_IN_DIALOG_REQUEST,
                titleText = getString(R.string.signup_with_email_password_sign_in_email_exists_dialog_title),
                positiveActionText = getString(R.string.signup_with_email_password_sign_in_dialog_positive_action),
                cancelActionText = getString(R.string.cancel_action),
                dialogPositiveResult = SIGN_IN_DIALOG_RESULT
            )

            dialog.show(childFragmentManager, SIGN_IN_DIALOG)
        } else if (dialogCommand === AccountError) {
            showEmailError(R.string.signup_with_email_password_email_not_valid_error)
        } else {
            super.onDialogCommand(dialogCommand)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        globalAnalyticsReporter().report(AnalyticsEvent.ViewEvent.AccountCreationEmailView)

        emailInput.setOnNextOrDoneEditorActionListener {
            validateInputAndShowKeyboard(emailInput)
        }

        passwordInput.setOnNextOrDoneEditorActionListener {
            validateInputAndShowKeyboard(passwordInput)
        }

        emailInput.addTextChangeListener {
            notifyViewModelOnInputChange()
        }

        passwordInput.addTextChangeListener {
            notifyViewModelOnInputChange()
        }

        val backButton = requireView().findViewById<View>(R.id.signup_with_email_password_back_button)
        backButton.setOnClickListener(::onBackButtonClick)

        val nextButton = requireView().findViewById<View>(R.id.signup_with_email_password_next_button)
        nextButton.setOnClickListener(::onNextButtonClick)

        magicLinkButton.setOnClickListener {
            // Same call as onNextButtonClick, including the password text even though the password
            // field is hidden in the magic-link form.
            viewModel.onNextAction(args.userName, args.profileAvatarId, emailInput.text, passwordInput.text)
        }

        signInWithPasswordButton.setOnClickListener(::onPasswordSwitchClicked)
    }

    private fun onNextButtonClick(view: View) {
        viewModel.onNextAction(args.userName, args.profileAvatarId, emailInput.text, passwordInput.text)
    }

    private fun onBackButtonClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onPasswordSwitchClicked(view: View) {
        // Toggles the method: from magic link to email/password, from any other type to magic
        // link, with both fields checked through validateText(false), the password even when
        // hidden.
        viewModel.onSignUpMethodChanged(
            if (viewModel.currentViewState().signUpType == SignUpType.MagicLinkSignupMethod.INSTANCE) SignUpType.EmailPasswordSignupMethod.INSTANCE else SignUpType.MagicLinkSignupMethod.INSTANCE,
            emailInput.validateText(false), passwordInput.validateText(false))
    }

    private fun notifyViewModelOnInputChange() {
        // Runs on every text change in either field; a hidden password counts as valid, so in the
        // magic-link form only the email decides the result.
        viewModel.onInputChanged(emailInput.validateText(false), isPasswordValid())
    }

    private fun validateInputAndShowKeyboard(view: InputFieldView) {
        // The keyboard action is scheduled before validation, for both the editor action and
        // password focus loss.
        view.scheduleKeyboardAction()
        view.validateText(true)
    }

    private fun isPasswordValid(): Boolean {
        // Only VISIBLE counts; the form switch sets the field INVISIBLE, which makes this return
        // true.
        return if (passwordInput.visibility == View.VISIBLE) {
            passwordInput.validateText(false)
        } else {
            true
        }
    }

    private fun showEmailError(@StringRes errorStringResourceId: Int) {
        // The current text is kept in the error state so the user's input stays in the field.
        emailInput.state = InputState.Error(getString(errorStringResourceId), emailInput.text)
    }

    private fun animateSignUpForm() {
        // Lists the views of both forms, so the same animation serves a switch in either
        // direction.
        val passwordOutAnimator = StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(R.id.signup_with_email_password_input_email, 300, 200),
                StaggerAnimator.StaggerItem(R.id.signup_with_email_password_input_password, 300, 200),
                StaggerAnimator.StaggerItem(R.id.sign_in_with_magic_link_button, 300, 200),
                StaggerAnimator.StaggerItem(R.id.sign_in_with_password_button, 300, 200),
                StaggerAnimator.StaggerItem(R.id.sign_in_send_magic_link_description, 300, 200)
            )
        }
        passwordOutAnimator.animateOut(requireView(), R.animator.stagger_enter_from_bottom, true)
    }

    private fun onSignInAction(result: Bundle) {
        // Only a non-null, non-blank value under this key starts sign-in; a cancel or an absent
        // value does nothing.
        result.getString("DIALOG_POSITIVE_RESULT_VALUE").takeIf { !it.isNullOrBlank() }?.let {
            viewModel.onSignInAction(emailInput.text, passwordInput.text)
        }
    }

    /**
     * Request code, result value and fragment tag for the sign-in dialog.
     */
    private companion object {
        const val SIGN_IN_DIALOG_REQUEST = "SIGN_IN_DIALOG_REQUEST"
        const val SIGN_IN_DIALOG_RESULT = "SIGN_IN_DIALOG_RESULT"
        const val SIGN_IN_DIALOG = "SIGN_IN_DIALOG"
    }
}
