/*
 * Runs the password step of sign-in, where the user can either sign in with email and password or
 * ask for an email link instead. Each action hands its input to one use case through the shared
 * executor, and success leads to navigation while every failure goes through handleError. The
 * email can also be rechecked here, with results mapped to a notification or an invalid-email
 * error. The enabled state of the two actions is derived solely from the inputs the screen
 * reports.
 */
package com.galdenix.authentication.presentation.flex.sso

import app.valranor.contract.ErrorState
import auth.domain2.Credentials2 as Credentials
import auth.domain2.SignInResult
import com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCase
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCase
import com.galdenix.authentication.domain.usecase.SignInWithUserPassUseCase
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.authentication.presentation.signin.model.exception.AuthenticationPresentationException
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import email.validation.EmailValidationState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import mapper3.AuthenticationExceptionMapper
import legacy.signin.presentation.EmailNotRecognizedCommand as EmailValidatedNotification
import app.signin.state.SignInEnterPasswordViewState
import app.valranor.contract.ViewState
import contract.DialogCommand

class SignInEnterPasswordViewModel(
    private val getEmailStateUseCase: GetCustomerEmailStateUseCase,
    private val signInWithUserPassUseCase: SignInWithUserPassUseCase,
    private val sendMagicLinkForSignInUseCase: SendMagicLinkForSignInUseCase,
    private val signInDomainToPresentationExceptionMapper: AuthenticationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SignInEnterPasswordViewState, DialogCommand>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Begins with the defaults of SignInEnterPasswordViewState, before the screen reports any
     * input.
     */
    override fun initialState(): SignInEnterPasswordViewState = SignInEnterPasswordViewState()

    /**
     * Rechecks the email with the same use case as the email step, but here a pending email is
     * ignored instead of navigating.
     */
    fun onEmailStateChanged(email: String) {
        useCaseExecutor.execute(
            useCase = getEmailStateUseCase,
            value = email,
            onSuccess = {
                when (it) {
                    // Empty and pending states both leave the screen unchanged.
                    EmailValidationState.EmptyState -> {}
                    EmailValidationState.PendingState -> {}
                    // A valid email sends the notification command, exactly as the email step
                    // does.
                    EmailValidationState.ValidState -> {
                        notify(EmailValidatedNotification)
                    }
                    is EmailValidationState.NotValid -> {
                        notifyError(AuthenticationPresentationException.InvalidEmailPresentationException)
                    }
                }
            },
            onError = { errorEmailState ->
                handleError(errorEmailState)
            }
        )
    }

    fun onInputChanged(isEmailLinkActionEnabled: Boolean, isPasswordValid: Boolean) {
        updateState {
            // Signing in needs both flags, so an email that allows the link action but an invalid
            // password gives sign-in disabled and link enabled; for example (true, false) yields
            // false for sign-in and true for the link.
            val isSignInActionEnabled = isEmailLinkActionEnabled && isPasswordValid
            SignInEnterPasswordViewState(
                isSignInActionEnabled = isSignInActionEnabled,
                isEmailLinkActionEnabled = isEmailLinkActionEnabled
            )
        }
    }

    /**
     * Email and password are wrapped in Credentials2.EmailPassword, imported here as Credentials,
     * before being handed to the sign-in use case.
     */
    fun onSignInAction(email: String, password: String) {
        useCaseExecutor.execute(
            useCase = signInWithUserPassUseCase,
            value = Credentials.EmailPassword(email, password),
            onSuccess = {
                when (it) {
                    // Nothing to do for this result
                    is SignInResult.SignedInWithIncorrectApp -> {
                    }

                    is SignInResult.SignedIn -> {
                        // Only a plain SignedIn result navigates to the success destination; a
                        // sign-in with the incorrect app leaves the screen as it is.
                        navigate(SignInDestination.SuccessDestination)
                    }
                }
            },
            onError = { errorEmailState ->
                handleError(errorEmailState)
            }
        )
    }

    /**
     * After the link is sent, the flow moves to the passwordless login destination, carrying the
     * email so that screen knows where the link went.
     */
    fun onSignInWithEmailLinkAction(email: String) {
        useCaseExecutor.execute(
            useCase = sendMagicLinkForSignInUseCase,
            value = email,
            onSuccess = {
                navigate(SignInDestination.PasswordlessLogin(email))
            },
            onError = { errorEmailState ->
                handleError(errorEmailState)
            }
        )
    }


    private fun handleError(errorEmailState: DomainException) {
        // Every use-case failure on this screen is converted with the authentication-specific
        // mapper before being shown.
        val exception = signInDomainToPresentationExceptionMapper.toPresentation(errorEmailState)
        notifyError(exception)
    }
}
