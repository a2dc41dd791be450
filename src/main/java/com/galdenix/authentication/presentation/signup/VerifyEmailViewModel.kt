/*
 * Runs the verify-email step after signup. submitSignupCredentials records whether the signup used
 * a password or a magic link, then starts a use case that reports the customer's email state. When
 * that state is PendingState, it signs in by the recorded method and navigates to the success
 * destination. resendVerificationEmail sends a new email by that same method and marks sending as
 * in progress for a fixed delay. Calls share the view state's signUpType, which
 * submitSignupCredentials sets, and the polling job, which is cancelled on pause or replaced on
 * resubmit.
 */
package com.galdenix.authentication.presentation.signup

import auth.domain2.Credentials2
import com.galdenix.authentication.domain.usecase.DetermineCustomerEmailStateUseCase
import com.galdenix.authentication.domain.usecase.ResendVerificationEmailUseCase
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCase
import com.galdenix.authentication.domain.usecase.SignInWithUserPassUseCase
import com.galdenix.authentication.domain.usecase.VerifyPasswordlessTokenUseCase
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import email.validation.EmailValidationState
import email.validation.ResendEmailRequestDomainModel
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import signup.NoInternetConnectionMessage
import app.valranor.contract.ErrorState
import signup.VerifyEmailViewState
import presentation2.SignUpType
import scheduling.launchDelayed

/**
 * The view state is VerifyEmailViewState and errors are ErrorState; the executor provider, logger
 * and mapper go straight to BaseViewModel.
 */
class VerifyEmailViewModel(
    private val resendVerificationEmailUseCase: ResendVerificationEmailUseCase,
    private val determineCustomerEmailStateUseCase: DetermineCustomerEmailStateUseCase,
    private val signInWithUserPassUseCase: SignInWithUserPassUseCase,
    private val verifyPasswordlessTokenUseCase: VerifyPasswordlessTokenUseCase,
    private val sendMagicLinkForSignInUseCase: SendMagicLinkForSignInUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<VerifyEmailViewState, ErrorState>(
    useCaseExecutorProvider, errorLogger, generalExceptionMapper
) {

    /**
     * Holds the running email-state job; it is null before the first submit and after onPause.
     */
    private var emailStatePollingJob: UseCaseExecutor.CancellableJob? = null

    override fun initialState() = VerifyEmailViewState()

    /**
     * Pausing stops polling, and nothing here restarts it; only another submitSignupCredentials
     * call does.
     */
    override fun onPause() {
        emailStatePollingJob?.cancel()
        emailStatePollingJob = null
    }

    fun resendVerificationEmail(email: String) {
        // The branch follows the recorded signUpType. If it matches neither instance, no email is
        // sent and the in-progress flag is left unchanged.
        if (currentViewState().signUpType == SignUpType.EmailPasswordSignupMethod.INSTANCE) {
            useCaseExecutor.execute(
                resendVerificationEmailUseCase,
                ResendEmailRequestDomainModel(email),
                {
                    // The flag is raised only after the send succeeds; a failure goes to
                    // notifyError and leaves it as it was.
                    toggleEmailSendingInProgress(true)
                    scheduleResetEmailSendingInProgress()
                },
                ::notifyError
            )
        } else if (currentViewState().signUpType == SignUpType.MagicLinkSignupMethod.INSTANCE) {
            useCaseExecutor.execute(
                sendMagicLinkForSignInUseCase,
                email,
                {
                    toggleEmailSendingInProgress(true)
                    scheduleResetEmailSendingInProgress()
                },
                ::notifyError
            )
        }
    }

    fun submitSignupCredentials(email: String, password: String) {
        updateState {
            it.copy(signUpType = if (password.isEmpty()) SignUpType.MagicLinkSignupMethod.INSTANCE else SignUpType.EmailPasswordSignupMethod.INSTANCE)
        }
        // The sign-up type is stored before polling starts because the polling callback reads it
        // to choose how to sign in.
        startPollingEmailState(email, password)
    }

    // Watches the email state and signs in with the chosen signup method once it matches
    private fun startPollingEmailState(email: String, password: String) {
        // A second call cancels the earlier job before replacing the reference, so onPause
        // only needs to cancel the latest one.
        emailStatePollingJob?.cancel()
        // The returned job is kept so that onPause and later resubmits can cancel it.
        emailStatePollingJob = useCaseExecutor.execute(
            determineCustomerEmailStateUseCase,
            email,
            { emailState ->
                if (emailState == EmailValidationState.PendingState) {
                    // The signUpType is read again at callback time, so it reflects the state when
                    // the email state arrives.
                    if (currentViewState().signUpType == SignUpType.EmailPasswordSignupMethod.INSTANCE) {
                        useCaseExecutor.execute(
                            signInWithUserPassUseCase,
                            Credentials2.EmailPassword(email, password),
                            { successfulLoginState -> navigate(SignInDestination.SuccessDestination) },
                            ::notifyError
                        )
                    } else if (currentViewState().signUpType == SignUpType.MagicLinkSignupMethod.INSTANCE) {
                        // This overload takes no request value; the token check runs with only the
                        // two callbacks.
                        useCaseExecutor.execute(
                            verifyPasswordlessTokenUseCase,
                            { successfulLoginState -> navigate(SignInDestination.SuccessDestination) },
                            ::notifyError
                        )
                    }
                }
            },
            { throwable ->
                notifyError(throwable)
                // A missing connection gets the general error report and also a dedicated message.
                if (throwable is NoInternetConnectionDomainException) {
                    notify(NoInternetConnectionMessage)
                }
            }
        )
    }

    // Allows resending again after five seconds
    private fun scheduleResetEmailSendingInProgress() {
        launchDelayed(5000L) {
            toggleEmailSendingInProgress(false)
        }
    }

    /**
     * Changes only isEmailSendingInProgress and copies every other field of the view state
     * unchanged.
     */
    private fun toggleEmailSendingInProgress(emailSendingInProgress: Boolean) = updateState {
        it.copy(isEmailSendingInProgress = emailSendingInProgress)
    }
}
