/*
 * Runs the magic-link sign-in screen. It sends the link email through the sign-in use case, and
 * when that succeeds it starts the token verification use case, which navigates to the
 * sign-in-complete destination on success. Each started job's Cancellable is stored in one set, so
 * cancelSubscriptions stops sending, resending and verification together. A flag makes later send
 * calls skip the email and only restart verification.
 */
package com.galdenix.authentication.presentation.magiclink.viewmodel

import app.valranor.contract.ErrorState
import authentication.MagicLinkAuthenticationViewState
import com.galdenix.authentication.domain.usecase.SignInWithMagicLinkUseCase
import com.galdenix.authentication.domain.usecase.VerifyMagicLinkTokenUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import scheduling.launchDelayed
import legacy.signin.presentation.SignInCompletePresentationDestination
import app.domain.repository.Cancellable
import subscription.cancel

class MagicLinkAuthenticationViewModel (
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    val verifyPasswordlessTokenUseCase: VerifyMagicLinkTokenUseCase,
    val signInWithMagicLinkUseCase: SignInWithMagicLinkUseCase
) : BaseViewModel<MagicLinkAuthenticationViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper){

    override fun initialState() = MagicLinkAuthenticationViewState()

    /**
     * Holds the handles of all running jobs; a job is only removed when the whole set is cleared.
     */
    private val subscriptions = hashSetOf<Cancellable>()

    /**
     * This flag is set as soon as the send starts, before any result comes back, so a repeated
     * call after a failed send only restarts verification.
     */
    private var isEmailSent = false

    fun sendMagicLinkEmail(email : String) {
        if (!isEmailSent) {
            subscriptions += start(signInWithMagicLinkUseCase, email, onSuccess = {
                startPollingEmailState()
            }, onError = ::notifyError)
            isEmailSent = true
        } else {
            // The email was already sent, so only polling is resumed
            startPollingEmailState()
        }
    }

    fun cancelSubscriptions() {
        cancel(subscriptions)
        // The set is cleared after cancelling so that the handles of finished jobs are not
        // cancelled again, and later calls start from an empty set.
        subscriptions.clear()
    }

    fun resendEmail(email : String){
        // This ignores isEmailSent and does not start verification, because the verification job
        // started by the first send is assumed to be still running unless cancelled.
        subscriptions += start(signInWithMagicLinkUseCase, email, {
            updateState { lastState ->
                lastState.copy(
                    isLoading = true
                )
            }
            // Loading stays true for this delay after a successful resend, then is turned off
            // again.
            launchDelayed(5000) {
                updateState { lastState ->
                    lastState.copy(
                        isLoading = false
                    )
                }
            }
        }, ::notifyError)
    }

    private fun startPollingEmailState() {
        subscriptions += start(
            verifyPasswordlessTokenUseCase, {
                navigate(SignInCompletePresentationDestination)
            },
            ::notifyError
        )
    }
}
