/*
 * Drives the passwordless sign-in screen: while the screen is resumed it runs a token verification
 * use case and, on success, reports an analytics event and navigates to the success destination.
 * Resending the magic link stops the current verification and shows a sending flag; on success it
 * restarts verification and clears the flag five seconds later. The single verificationJob field
 * holds the running verification, so onPause, onResume and resend all go through it to keep at
 * most one verification alive.
 */
package com.galdenix.authentication.presentation.signin

import app.analytics.events.SignInApiSuccessEvent
import app.domain.repository.Cancellable
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCase
import com.galdenix.authentication.domain.usecase.VerifyPasswordlessTokenUseCase
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import scheduling.launchDelayed
import signup.VerifyEmailViewState
import app.valranor.contract.ErrorState

class VerifyEmailPasswordlessLoginViewModel(
    private val verifyPasswordlessTokenUseCase: VerifyPasswordlessTokenUseCase,
    private val sendMagicLinkForSignInUseCase: SendMagicLinkForSignInUseCase,
    useCaseExecutorProvider: CoroutineScope.() -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<VerifyEmailViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Starts as NoOpCancellable so cancel() can be called before any verification has been
     * started, with no null check.
     */
    private var verificationJob: Cancellable = NoOpCancellable

    fun onResendVerificationEmail(email: String) {
        updateState { lastState -> lastState.copy(isEmailSendingInProgress = true) }
        verificationJob.cancel()
        // Dropping the cancelled job means a later cancel() reaches the no-op instead of the old
        // job.
        verificationJob = NoOpCancellable
        useCaseExecutor.execute(
            sendMagicLinkForSignInUseCase,
            email,
            onSuccess = {
                // Clears the sending state after the delay; token polling restarts right away.
                launchDelayed(DELAY) {
                    updateState { lastState -> lastState.copy(isEmailSendingInProgress = false) }
                }
                startTokenVerificationProcess()
            },
            onError = ::notifyError
        )
    }

    fun startTokenVerificationProcess() {
        // Any tracked job is cancelled first, so only one verification job runs at a time.
        verificationJob.cancel()
        verificationJob = useCaseExecutor.execute(
            verifyPasswordlessTokenUseCase,
            onSuccess = {
                globalAnalyticsReporter().report(SignInApiSuccessEvent.instance)
                navigate(SignInDestination.SuccessDestination)
            },
            onError = ::notifyError
        )
    }

    override fun initialState() = VerifyEmailViewState()

    override fun onPause() {
        verificationJob.cancel()
        verificationJob = NoOpCancellable
    }

    override fun onResume() {
        startTokenVerificationProcess()
    }

    private companion object {
        /**
         * Milliseconds before the sending flag is cleared: 5_000L is five seconds after the resend
         * succeeds.
         */
        const val DELAY = 5_000L
    }

    object NoOpCancellable : Cancellable {
        override fun cancel() {
        }
    }
}
