/*
 * Drives the sign-in screen: it turns each SignInViewState into field visibility, button labels
 * and picker setup, and turns user input into calls on SignInViewModel. Text input flows through
 * InputFieldView listeners into updateSignInButtonState, which enables the sign-in button only
 * when every visible field validates. Email changes reach the view model through previousEmail,
 * which suppresses repeat notifications for unchanged text. Results come back three ways:
 * action-sheet results through extraChildResultListeners, dialog commands through onDialogCommand,
 * and mapped errors through handleUiException. The view getters call requireView, so they are only
 * usable while the fragment has a view.
 */
package com.galdenix.authentication.ui.signin

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.listeners2.StaggerAnimator
import app.auth.model.AuthState
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.authentication.presentation.signin.SignInViewModel
import com.galdenix.authentication.ui.signin.actionsheet.SelectLoginAccountTypeActionSheet
import com.galdenix.authentication.ui.signin.actionsheet.SelectLoginRegionTypeActionSheet
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel
import com.galdenix.authentication.ui.signin.model.exception.AuthenticationUiException
import com.galdenix.authentication.ui.signin.model.exception.InvalidPasswordUiException
import com.galdenix.authentication.ui.signin.model.exception.UnrecognizedEmailUiException
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import app.analytics.events.SignInScreenViewEvent
import app.ui.ext.IntentHelper
import javax.inject.Inject
import app.ui.keyboard.scheduleKeyboardAction
import auth.mappers.GlobalAuthenticationDestinationMapper
import auth.mappers.LoginAccountTypeToUiModelMapper
import auth.mappers.LoginAccountTypeUiModelToDomainMapper
import auth.mappers.LoginRegionTypeToUiModelMapper
import auth.mappers.LoginRegionTypeUiModelToDomainMapper
import auth.mappers.PresentationExceptionToUiExceptionMapper
import app.ui.navigation.SignInFragmentArgs
import di2.SignInViewState
import di2.SignInWithIncorrectProfileDialogCommand
import legacy.signin.presentation.EmailNotRecognizedCommand as UnrecognizedEmailDialogCommand
import validators.MinimumLengthValidator
import app.ui.view2.invisible
import app.ui.view2.invisibleIf
import app.ui.view2.visible
import app.ui.view2.visibleIf
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment<SignInViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_sign_in
    override val viewModel: SignInViewModel by viewModels()
    private val args: SignInFragmentArgs by navArgs()

    /**
     * A getter rather than an initializer, because the injected lateinit mapper is not yet set
     * when the fragment is constructed, and reading it that early would throw
     * UninitializedPropertyAccessException.
     */
    override val exceptionMapper get() = presentationToUiExceptionMapper

    /**
     * Built lazily on the first onCreateAnimator call. All four items share a 500 ms duration and
     * a zero start delay, so the header, the sign-in action and the back action animate together
     * rather than in sequence.
     */
    private val staggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(
                    viewId = R.id.onboarding_header_title,
                    duration = 500L,
                    startDelay = 0L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.onboarding_header_description,
                    duration = 500L,
                    startDelay = 0L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.sign_in_sign_in_action,
                    duration = 500L,
                    startDelay = 0L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.sign_in_back_action,
                    duration = 500L,
                    startDelay = 0L
                )
            )
        }
    }
    private var previousEmail: String? = null
    /**
     * Both selections are overwritten from the view state at the end of every onViewStateChanged,
     * so these defaults last only until the first state arrives.
     */
    private var selectedAccountType: LoginAccountTypeUiModel = LoginAccountTypeUiModel.Manitoba()
    private var selectedRegionType: LoginRegionTypeUiModel = LoginRegionTypeUiModel.OntarioQuebec()

    /**
     * Each of these getters runs findViewById on every access instead of caching, so a view
     * destroyed and recreated by navigation is always looked up fresh.
     */
    private val easiestLoginButton: Button
        get() = requireView().findViewById(R.id.sign_in_easiest_login_action)
    private val emailInput: InputFieldView
        get() = requireView().findViewById(R.id.sign_in_email_input)
    private val forgotPasswordButton: View
        get() = requireView().findViewById(R.id.sign_in_forgot_password_button)
    private val passwordInput: InputFieldView
        get() = requireView().findViewById(R.id.sign_in_password_input)
    private val signInButton: Button
        get() = requireView().findViewById(R.id.sign_in_sign_in_action)
    private val usernamePasswordInput: InputFieldView
        get() = requireView().findViewById(R.id.sign_in_password_username_input)

    /**
     * Clears the listeners installed in onResume, so focus changes while the fragment is paused
     * neither validate fields nor notify the view model.
     */
    override fun onPause() {
        emailInput.onFocusLostListener = null
        passwordInput.onFocusLostListener = null
        usernamePasswordInput.onFocusLostListener = null
        super.onPause()
    }

    /**
     * Installs the focus-loss listeners in step with onPause and then syncs the button, because
     * input may have changed while the listeners were detached.
     */
    override fun onResume() {
        emailInput.onFocusLostListener = {
            if (emailInput.validateText(true)) {
                val text = emailInput.text
                if (text != previousEmail) {
                    previousEmail = text
                    viewModel.onEmailStateChanged(text)
                }
            }
            updateSignInButtonState()
        }
        // Only validates and shows an error; unlike the email field, losing focus here never
        // notifies the view model.
        passwordInput.onFocusLostListener = {
            passwordInput.scheduleKeyboardAction()
            passwordInput.validateText(true)
            updateSignInButtonState()
        }
        usernamePasswordInput.onFocusLostListener = {
            updateSignInButtonState()
        }
        updateSignInButtonState()
        super.onResume()
    }

    /**
     * The keys are the same tag strings that the account-type and region action sheets are shown
     * with in onViewStateChanged, so each picker's result Bundle reaches its own handler.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            "LOGIN_ACCOUNT_TYPE_PICKER_TAG" to ::handleSelectedLoginAccountType,
            "LOGIN_REGION_TYPE_PICKER_TAG" to ::handleSelectedLoginRegionType
        )

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // UnrecognizedEmailDialogCommand is an import alias and is compared by equality rather
        // than with is, unlike the profile command below, which carries data.
        if (dialogCommand == UnrecognizedEmailDialogCommand) {
            // The email text is read once here and built into the description, so later edits do
            // not change a dialog that is already showing.
            val dialog = MaterialStaticDialog.Factory.newInstance(
                requestCode = "UNRECOGNIZED_EMAIL_REQUEST_CODE",
                titleText = getString(R.string.sign_in_email_not_recognized_dialog_title),
                descriptionText = getString(
                    R.string.sign_in_email_not_recognized_dialog_description,
                    emailInput.text,
                    getString(R.string.application_product_name)
                ),
                cancelActionText = getString(R.string.no),
                positiveActionText = getString(
                    R.string.sign_in_setup_account,
                    getString(R.string.application_product_name)
                ),
                dialogPositiveResult = "UNRECOGNIZED_EMAIL_POSITIVE_RESULT"
            )
            // Any result other than the positive one, including the "no" action, returns focus to
            // the email field so the user can correct it.
            dialog.onButtonClick = { result ->
                if (result == "UNRECOGNIZED_EMAIL_POSITIVE_RESULT") {
                    viewModel.navigate(SignInDestination.DismissDestination)
                } else {
                    emailInput.requestFocus()
                }
            }
            dialog.show(childFragmentManager, "UNRECOGNIZED_EMAIL_DIALOG_TAG")
        } else if (dialogCommand is SignInWithIncorrectProfileDialogCommand) {
            // Captured into a local before building the dialog, so the click lambda opens the link
            // from this command even if another command arrives later.
            val universalLink = dialogCommand.universalLink

            createDialogOnFragment(
                title = getString(R.string.sign_in_opposite_profile_dialog_title),
                messageRes = R.string.sign_in_opposite_profile_dialog_description,
                positiveButtonRes = R.string.open_workpass_action,
                onPositiveButtonClick = {
                    IntentHelper.openUrl(requireContext(), universalLink)
                },
                negativeButtonRes = R.string.cancel_action
            )
        } else {
            // Commands not handled here fall through to the base fragment.
            super.onDialogCommand(dialogCommand)
        }
    }

    private fun handleSelectedLoginAccountType(bundle: Bundle) {
        // Both the missing-key check and the null parcel check exit quietly, so a picker closed
        // without a choice leaves the current selection unchanged.
        if (!bundle.containsKey("login_account_type_selection_value")) return
        val selection = bundle.getParcelable<LoginAccountTypeUiModel>(
            "login_account_type_selection_value"
        ) ?: return
        // The selection is converted back to the view model's type; the field text is updated only
        // when the next view state arrives.
        viewModel.selectLoginAccountType(loginAccountTypeUiToPresentationModelMapper.toPresentation(selection))
    }

    private fun handleSelectedLoginRegionType(bundle: Bundle) {
        if (!bundle.containsKey("login_region_type_selection_value")) return
        val selection = bundle.getParcelable<LoginRegionTypeUiModel>(
            "login_region_type_selection_value"
        ) ?: return
        viewModel.onLoginRegionTypeChanged(loginRegionTypeUiToPresentationModelMapper.toPresentation(selection))
    }


    /**
     * The screen-view event is reported each time a view is created, including when the view is
     * recreated from the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        globalAnalyticsReporter().report(SignInScreenViewEvent.instance)
        passwordInput.apply {
            addTextChangeListener { updateSignInButtonState() }
            // The next or done key validates with a visible error and, only on success, scrolls to
            // bring the sign-in button into view.
            onNextOrDoneEditorActionListener = {
                if (validateText(true)) {
                    scrollToBottom()
                }
            }
        }
        usernamePasswordInput.apply {
            addTextChangeListener { updateSignInButtonState() }
            onNextOrDoneEditorActionListener = {
                if (validateText(true)) {
                    // The empty block means that, with the password hidden, the keyboard action
                    // only scrolls to the bottom.
                    focusPasswordOrRun { }
                }
            }
        }
        emailInput.apply {
            addTextChangeListener { updateSignInButtonState() }
            onNextOrDoneEditorActionListener = {
                if (validateText(true)) {
                    // When the password field is visible, focus simply moves to it; the block does
                    // not run, and the email is reported by the focus-loss listener from onResume
                    // as the email field gives up focus. Only when the password is hidden does
                    // this block report the email.
                    focusPasswordOrRun {
                        val newEmail = text
                        if (newEmail != previousEmail) {
                            previousEmail = newEmail
                            viewModel.onEmailStateChanged(newEmail)
                        }
                    }
                }
            }
        }
        forgotPasswordButton.setOnClickListener {
            // Recorded as the last sent email, so a later focus loss with unchanged text does not
            // call onEmailStateChanged again.
            previousEmail = emailInput.text
            viewModel.onForgotPasswordAction(previousEmail.orEmpty())
        }
        signInButton.setOnClickListener { signInUsing(emailInput.text) }
        easiestLoginButton.setOnClickListener {
            with(viewModel.currentViewState()) {
                // Unlike signInUsing, this takes the username field as the first argument and
                // passes true in place of isEmailValid().
                viewModel.onSignInAction(usernamePasswordInput.text, passwordInput.text, false, true, selectedLoginAccountType, selectedLoginRegionType)
            }
        }
        requireView()
            .findViewById<View>(R.id.sign_in_back_action)
            .setOnClickListener { viewModel.navigateBack() }
        requireView()
            .findViewById<View>(R.id.sign_in_with_magic_link_button)
            .setOnClickListener {
                viewModel.navigate(SignInDestination.PasswordlessLogin(emailInput.text))
            }
        requireView()
            .findViewById<View>(R.id.sign_in_with_password_button)
            .setOnClickListener { signInUsing(emailInput.text) }
        // Prefilling runs after all listeners are attached. A null password argument leaves the
        // field as it is.
        emailInput.text = args.email
        args.password?.let { passwordInput.text = it }
    }

    /**
     * The stagger items are looked up in the fragment's own view, so this relies on the view
     * existing when the transition animator is created.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? =
        staggerAnimator.createAnimator(nextAnim, requireView())

    /**
     * A visible password field takes priority and the block is skipped; only the hidden-password
     * path scrolls and runs the block.
     */
    private fun focusPasswordOrRun(block: () -> Unit) {
        if (passwordInput.isVisible) {
            passwordInput.requestFocus()
        } else {
            scrollToBottom()
            block()
        }
    }

    private fun scrollToBottom() {
        passwordInput.scheduleKeyboardAction()
        // Scrolls down to the bottom edge of the sign-in button
        requireView()
            .findViewById<NestedScrollView>(R.id.sign_in_fragment_scroll_view)
            .smoothScrollTo(0, signInButton.bottom)
    }

    /**
     * The when over authenticationMethod names every AuthState case, including the no-op ones. The
     * steps after it apply on every state and can override what a branch just set.
     */
    override fun onViewStateChanged(viewState: SignInViewState) {
        with(viewState) {
            when (authenticationMethod) {
                is AuthState.UsernameAndPasswordWithAccountType -> {
                    easiestLoginButton.isVisible = isAutoSignInMethodEnabled
                    val usernamePasswordLayout = requireView().findViewById<View>(R.id.sign_in_username_password_group)
                    usernamePasswordLayout.visible()
                    passwordInput.visible()
                    forgotPasswordButton.visible()
                    emailInput.showKeyboard()
                }

                is AuthState.AwaitingEmail,
                is AuthState.Verifying,
                is AuthState.Failed,
                is AuthState.Completed,
                is AuthState.SignedOut -> {
                    // Nothing to change for these states
                }

                is AuthState.AwaitingPassword -> {
                    // With password login the password field and the forgot-password button show
                    // and the magic-link description hides; without it, the reverse.
                    passwordInput.visibleIf(usePasswordLogin)
                    requireView().findViewById<View>(R.id.enter_email_magic_link_description_layout)
                        .visibleIf(!usePasswordLogin)
                    forgotPasswordButton.visibleIf(usePasswordLogin)
                    emailInput.showKeyboard()
                }
            }
            requireView().findViewById<View>(R.id.sign_in_with_magic_link_button)
                .visibleIf(usePasswordLogin)

            // The email field takes part in layout only in AwaitingPassword. In every other state
            // it stays invisible, keeping its space, so isEmailValid treats it as valid.
            emailInput.invisibleIf(authenticationMethod !is AuthState.AwaitingPassword)
            signInButton.text = getString(
                when (authenticationMethod) {
                    is AuthState.AwaitingPassword -> R.string.action_next
                    else -> R.string.sign_in_action_sign_in
                }
            )

            // Runs after the generic visibility steps above, so it is the final word for the
            // username-and-password state.
            if (authenticationMethod is AuthState.UsernameAndPasswordWithAccountType) {
                emailInput.invisible()
                usernamePasswordInput.visible()
                usernamePasswordInput.requestFocus()
                // A minimum length of 1 means any non-empty password passes here.
                passwordInput.textValidator = MinimumLengthValidator(resources, 1)
                passwordInput.hint = getString(R.string.sign_in_input_password_hint)
                // Built from the view state's current selection, not from the selectedAccountType
                // field, which is only updated further down.
                val sourceLoginAccountTypeUiModel =
                    loginAccountTypePresentationToUiModelMapper.map(selectedLoginAccountType)
                val accountTypes =
                    authenticationMethod.accountTypes.map { accountType ->
                        loginAccountTypePresentationToUiModelMapper.map(accountType)
                    }
                with(
                    requireView()
                        .findViewById<InputFieldView>(R.id.sign_in_login_internet_service_account_type_input)
                ) {
                    hint = resources.getString(R.string.login_account_internet_service_type_hint)
                    text = sourceLoginAccountTypeUiModel.getDisplayName(resources)
                    // The listener captures this state's current selection and list; the next view
                    // state replaces it with fresh ones.
                    actionButtonListener = {
                        SelectLoginAccountTypeActionSheet
                            .newInstance(sourceLoginAccountTypeUiModel, accountTypes)
                            .show(childFragmentManager, "LOGIN_ACCOUNT_TYPE_PICKER_TAG")
                    }
                }
                val sourceLoginRegionTypeUiModel =
                    loginRegionTypePresentationToUiModelMapper.map(selectedLoginRegionType)
                val loginRegionTypes = loginRegionType.map { loginRegionType ->
                    loginRegionTypePresentationToUiModelMapper.map(loginRegionType)
                }
                with(
                    requireView()
                        .findViewById<InputFieldView>(R.id.sign_in_login_region_account_type_input)
                ) {
                    hint = resources.getString(R.string.login_account_region_type_hint)
                    text = sourceLoginRegionTypeUiModel.getDisplayName(resources)
                    actionButtonListener = {
                        SelectLoginRegionTypeActionSheet
                            .newInstance(sourceLoginRegionTypeUiModel, loginRegionTypes)
                            .show(childFragmentManager, "LOGIN_REGION_TYPE_PICKER_TAG")
                    }
                }
            }
            // The back action set up in onViewCreated can only be clicked while enableBackAction
            // is true.
            with(requireView().findViewById<View>(R.id.sign_in_back_action)) {
                isEnabled = enableBackAction
            }
            selectedAccountType = loginAccountTypePresentationToUiModelMapper.map(selectedLoginAccountType)
            selectedRegionType = loginRegionTypePresentationToUiModelMapper.map(selectedLoginRegionType)
        }
    }

    /**
     * The password is read before the view state is captured; the selections sent come from the
     * view state and not from the fields of this fragment.
     */
    private fun signInUsing(email: String) {
        val password = passwordInput.text
        with(viewModel.currentViewState()) {
            viewModel.onSignInAction(email, password, false, isEmailValid(), selectedLoginAccountType, selectedLoginRegionType)
        }
    }

    /**
     * Enabled only when at least one identity field is visible, every visible identity field
     * validates, and the password validates or is hidden. For example, with the email hidden, the
     * username "user1" valid and the password "x", the button is enabled; with both identity
     * fields hidden it is always disabled.
     */
    private fun updateSignInButtonState() {
        val isEmailOrAccountTypeInputForUse = emailInput.isVisible || usernamePasswordInput.isVisible
        val isEmailOrAccountTypeInputValid =
            isEmailOrAccountTypeInputForUse && isEmailValid() && (
                !usernamePasswordInput.isVisible || usernamePasswordInput.validateText(false)
            )
        signInButton.isEnabled = isEmailOrAccountTypeInputValid && isPasswordValid()
    }

    private fun isEmailValid(): Boolean {
        // A hidden email field counts as valid, so states without an email step do not block
        // sign-in.
        return !emailInput.isVisible || emailInput.validateText(false)
    }

    private fun isPasswordValid(): Boolean {
        // A hidden password field counts as valid, as in the magic-link flow.
        return if (passwordInput.isVisible) {
            // Like the email check, this validation does not show its error; the message appears
            // only on focus loss or the editor action of the password field.
            passwordInput.validateText(false)
        } else {
            true
        }
    }

    /**
     * The error state keeps the field's current text, so the user can edit it instead of retyping
     * it.
     */
    private fun InputFieldView.showErrorOnField(errorMessageStringResource: Int) {
        val errorMessage = getString(errorMessageStringResource)
        state = InputFieldState.Error(errorMessage, text)
    }

    @Inject
    lateinit var loginAccountTypePresentationToUiModelMapper: LoginAccountTypeToUiModelMapper

    @Inject
    lateinit var loginAccountTypeUiToPresentationModelMapper: LoginAccountTypeUiModelToDomainMapper

    @Inject
    lateinit var loginRegionTypePresentationToUiModelMapper: LoginRegionTypeToUiModelMapper

    @Inject
    lateinit var loginRegionTypeUiToPresentationModelMapper: LoginRegionTypeUiModelToDomainMapper

    @Inject
    override lateinit var destinationMapper: GlobalAuthenticationDestinationMapper

    @Inject
    lateinit var presentationToUiExceptionMapper: PresentationExceptionToUiExceptionMapper

    /**
     * Errors tied to a field mark that field; the rest show dialogs or fall back to the base
     * fragment.
     */
    override fun handleUiException(uiException: UiException) {
        when (uiException) {
            is UnrecognizedEmailUiException -> {
                emailInput.showErrorOnField(uiException.messageResId)
            }

            is InvalidPasswordUiException -> {
                // The field error and the dialog are both shown, so the password field stays
                // marked after the dialog closes.
                passwordInput.showErrorOnField(uiException.messageResId)
                val dialog = MaterialStaticDialog.Factory.newInstance(
                    requestCode = "INVALID_PASSWORD_DIALOG_REQUEST_CODE",
                    titleText = getString(R.string.sign_in_invalid_password_dialog_title),
                    descriptionText = getString(R.string.sign_in_invalid_password_dialog_description),
                    cancelActionText = getString(R.string.sign_in_reset_password_action),
                    positiveActionText = getString(R.string.sign_in_invalid_password_try_again),
                    dialogPositiveResult = "INVALID_PASSWORD_DIALOG_POSITIVE_RESULT",
                    dialogCancelResult = "INVALID_PASSWORD_DIALOG_CANCEL_RESULT"
                )
                // The cancel action is labelled reset password: it clears the password and
                // navigates with the current email. The positive action clears the password and
                // refocuses it for another try. Any other result changes nothing here.
                dialog.onButtonClick = { result ->
                    if (result == "INVALID_PASSWORD_DIALOG_CANCEL_RESULT") {
                        emailInput.requestFocus()
                        passwordInput.clearText()
                        viewModel.navigate(SignInDestination.ResetPassword(email = emailInput.text))
                    } else if (result == "INVALID_PASSWORD_DIALOG_POSITIVE_RESULT") {
                        passwordInput.clearText()
                        passwordInput.requestFocus()
                    }
                }
                dialog.show(childFragmentManager, "INVALID_PASSWORD_DIALOG_TAG")
            }

            is AuthenticationUiException.NoInternetAccountsUiException -> {
                // Taken out before the dialog is built, so the click opens the links from this
                // exception.
                val supportLinks = uiException.supportLinks
                createDialogOnFragment(
                    message = getString(uiException.messageResId),
                    positiveButtonRes = R.string.learn_more_action,
                    onPositiveButtonClick = { IntentHelper.openUrl(requireContext(), supportLinks) },
                    negativeButtonRes = R.string.try_again_action
                )
            }

            // The easiest-login button is hidden before the base handling runs, so the user cannot
            // retry a method the server rejected.
            AuthenticationUiException.AutoSignInForbiddenUiException -> {
                easiestLoginButton.visibility = View.GONE
                super.handleUiException(uiException)
            }

            // Each credential-type error places the same message on both the username field and
            // the password field, since the error does not say which of the two was wrong.
            AuthenticationUiException.DisabledAccountUiException,
            AuthenticationUiException.LockedAccountUiException,
            AuthenticationUiException.UnauthorizedAccountUiException,
            AuthenticationUiException.AccountNotFoundUiException,
            AuthenticationUiException.WrongCredentialsUiException -> {
                usernamePasswordInput.showErrorOnField(uiException.messageResId)
                passwordInput.showErrorOnField(uiException.messageResId)
            }

            else -> super.handleUiException(uiException)
        }
    }

}
