/*
 * Runs a sign-up screen that creates an account either with email and password or with a magic
 * link, and keeps one view state holding the loading flag, whether the action button is enabled,
 * the chosen sign-up type and the first name. It also emits one-off notifications and navigation
 * events. The input callbacks recompute whether the button is enabled, and onSignUpMethodChanged
 * stores the sign-up type that onNextAction later reads to pick a use case. Every request runs
 * through the executor inherited from BaseViewModel, which calls either a result callback or a
 * DomainException callback. onSignInAction asks for the available authentication methods and
 * chooses a sign-in route from them.
 */
package com.galdenix.authentication.presentation.signup

import auth.domain2.AuthMethodsState
import auth.domain2.MagicLinkSignUpRequest
import auth.domain2.SignInState
import auth.domain2.SignUpResult
import com.galdenix.authentication.domain.model.exception.AccountCreationException
import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCase
import com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCase
import com.galdenix.authentication.domain.usecase.SignUpWithMagicLinkUseCase
import com.galdenix.authentication.domain.usecase.SignUpWithUsernameAndPasswordUseCase
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.core.model.exception.SigningUpWithAlreadyUsedEmailDomainException
import email.validation.EmailValidationState
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.onboarding.domain.AvatarIcon
import app.onboarding.domain.SignUpWithUsernameAndPasswordRequestDomainModel
import presentation2.SignUpType
import signup.AccountError
import signup.EmailError
import signup.SignupErrorState
import signup.SignupWithEmailPasswordViewState

class SignupWithEmailPasswordViewModel(
    private val getCustomerEmailStateUseCase: GetCustomerEmailStateUseCase,
    private val signUpWithUsernameAndPasswordUseCase: SignUpWithUsernameAndPasswordUseCase,
    private val signUpWithMagicLinkUseCase: SignUpWithMagicLinkUseCase,
    private val getAuthenticationMethodsUseCase: GetAuthenticationMethodsUseCase,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SignupWithEmailPasswordViewState, SignupErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper
) {

    fun onResume(username: String) {
        // Only the part of the username before the first space is shown
        updateState {
            it.copy(firstName = username.substringBefore(" "))
        }
    }

    /**
     * Sets the loading flag and checks the email asynchronously. Both EmptyState and PendingState
     * notify EmailError, NotValid notifies AccountError, and ValidState emits nothing. Loading is
     * cleared before branching, so it is reset on every successful result.
     */
    fun onEmailChangedAction(email: String) {
        updateState { it.copy(isDataLoading = true) }
        useCaseExecutor.execute(
            getCustomerEmailStateUseCase,
            email,
            { emailState ->
                updateState { it.copy(isDataLoading = false) }
                when (emailState) {
                    EmailValidationState.EmptyState, EmailValidationState.PendingState -> notify(EmailError)
                    is EmailValidationState.NotValid -> notify(AccountError)
                    EmailValidationState.ValidState -> {}
                }
            },
            ::clearLoadingAndNotifyError
        )
    }

    /**
     * Shared failure path. It re-enables the action button, clears loading and passes the
     * exception to BaseViewModel's notifyError. The magic-link handler also falls back to it for
     * exceptions it does not recognise.
     */
    private fun clearLoadingAndNotifyError(connectionDomainException: DomainException) {
        enableActionButton(true)
        updateState { it.copy(isDataLoading = false) }
        notifyError(connectionDomainException)
    }

    /**
     * Stores the type that onNextAction will branch on. For example, isEmailValid true with
     * isPasswordValid false gives false && … = false, so the button is disabled.
     */
    fun onSignUpMethodChanged(
        signUpTypePresentationModel: SignUpType,
        isEmailValid: Boolean,
        isPasswordValid: Boolean
    ) {
        updateState {
            it.copy(
                signUpType = signUpTypePresentationModel,
                isActionButtonEnabled = isEmailValid && isPasswordValid
            )
        }
    }

    /**
     * The button is enabled only when both flags are true, and any single false input disables it.
     */
    fun onInputChanged(isEmailValid: Boolean, isPasswordValid: Boolean) {
        updateState {
            it.copy(isActionButtonEnabled = isEmailValid && isPasswordValid)
        }
    }

    override fun initialState() = SignupWithEmailPasswordViewState()

    /**
     * Disables the button and sets loading before any request starts. The failure callbacks and
     * the magic-link success re-enable the button.
     */
    fun onNextAction(username: String, profileAvatarId: String, email: String, password: String) {
        enableActionButton(false)
        updateState { it.copy(isDataLoading = true) }
        // The branch is chosen from stored state rather than from a parameter, so
        // onSignUpMethodChanged must have run first. A type that matches neither INSTANCE leaves
        // the state as set above.
        val signUpType = currentViewState().signUpType
        if (signUpType == SignUpType.EmailPasswordSignupMethod.INSTANCE) {
            // The avatar id string is wrapped as a custom avatar for both sign-up types.
            val avatarIcon = AvatarIcon.CustomAvatarIcon(profileAvatarId)
            val signUpRequest = SignUpWithUsernameAndPasswordRequestDomainModel(
                email = email,
                password = password,
                name = username,
                profileAvatar = avatarIcon
            )
            // On Success the screen navigates to email verification, carrying both the email and
            // the password the user typed. On Failure only the loading flag is cleared.
            useCaseExecutor.execute(
                signUpWithUsernameAndPasswordUseCase,
                signUpRequest,
                { signUpResult ->
                    updateState { it.copy(isDataLoading = false) }
                    when (signUpResult) {
                        SignUpResult.Success -> navigate(
                            SignupPresentationDestination.VerifyEmailPresentationDestination(
                                email,
                                password
                            )
                        )

                        SignUpResult.Failure -> {}
                    }
                },
                ::clearLoadingAndNotifyError
            )
        } else if (signUpType == SignUpType.MagicLinkSignupMethod.INSTANCE) {
            val avatarIcon = AvatarIcon.CustomAvatarIcon(profileAvatarId)
            val magicLinkSignUpRequest =
                MagicLinkSignUpRequest(
                    email = email,
                    name = username,
                    profileAvatar = avatarIcon
                )

            // On success the button is re-enabled, loading is cleared and the screen navigates to
            // verification with the request's email. The password argument is empty because the
            // magic-link request holds no password.
            useCaseExecutor.execute(
                signUpWithMagicLinkUseCase,
                magicLinkSignUpRequest,
                {
                    enableActionButton(true)
                    updateState { it.copy(isDataLoading = false) }
                    navigate(
                        SignupPresentationDestination.VerifyEmailPresentationDestination(
                            email = magicLinkSignUpRequest.email,
                            password = ""
                        )
                    )
                },
                { domainException ->
                    enableActionButton(true)
                    updateState { it.copy(isDataLoading = false) }
                    // An already-used email notifies EmailError and an account-creation failure
                    // notifies AccountError, and neither is passed to notifyError. Any other
                    // exception goes to clearLoadingAndNotifyError, which repeats the button and
                    // loading reset before reporting it.
                    when (domainException) {
                        is SigningUpWithAlreadyUsedEmailDomainException -> notify(EmailError)
                        is AccountCreationException -> {
                            notify(AccountError)
                        }
                        else -> clearLoadingAndNotifyError(domainException)
                    }
                }
            )
        }
    }

    /**
     * Every change to the button's enabled flag goes through here, as a copy of the current state.
     */
    private fun enableActionButton(isEnable: Boolean) {
        updateState { it.copy(isActionButtonEnabled = isEnable) }
    }

    /**
     * Changes neither the loading flag nor the button, and errors go straight to notifyError.
     */
    fun onSignInAction(email: String, password: String) {
        useCaseExecutor.execute(
            getAuthenticationMethodsUseCase,
            {
                when (it) {
                    is AuthMethodsState.AuthenticationMethods -> {
                        // True if at least one returned method is SignInState.Sso. For example, a
                        // list containing one Sso entry among others gives true and routes to the
                        // empty destination.
                        val shouldSignInWithSso = it.methods.any { method ->
                            method is SignInState.Sso
                        }
                        if (shouldSignInWithSso) {
                            navigate(SignupPresentationDestination.SignupEmptyPresentationDestination)
                        } else {
                            // Without SSO, the sign-in screen is opened prefilled with both the
                            // email and the password.
                            navigate(
                                SignupPresentationDestination.SignInPrepopulatedPresentationDestination(
                                    email,
                                    password
                                )
                            )
                        }
                    }
                    // With no methods at all, only the email is passed on, to the global sign-in
                    // destination.
                    AuthMethodsState.NoMethods -> {
                        navigate(
                            SignupPresentationDestination.GlobalAuthSignInPrepopulatedPresentationDestination(
                                email = email
                            )
                        )
                    }
                }
            },
            ::notifyError
        )
    }
}
