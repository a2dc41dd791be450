/*
 * Drives the email step of sign-in: the screen reports whether its input allows moving on, and on
 * the next action the email is checked by GetCustomerEmailStateUseCase. The resulting validation
 * state picks the outcome, which is navigating to the password step, sending a notification
 * command, surfacing an invalid-email error, or doing nothing. Failures of the use case are turned
 * into presentation errors by the authentication-specific mapper.
 */
package com.galdenix.authentication.presentation.flex.sso

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCase
import com.galdenix.authentication.presentation.signin.model.exception.AuthenticationPresentationException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import email.validation.EmailValidationState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import mapper3.AuthenticationExceptionMapper
import app.signin.SignInEnterPasswordDestination
import legacy.signin.presentation.EmailNotRecognizedCommand as EmailValidatedNotification
import app.signin.state.SignInEnterEmailViewState
import app.valranor.contract.ViewState
import contract.DialogCommand

class SignInEnterEmailViewModel(
    private val getEmailStateUseCase: GetCustomerEmailStateUseCase,
    private val signInDomainToPresentationExceptionMapper: AuthenticationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SignInEnterEmailViewState, DialogCommand>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Starts from a state built with all constructor defaults, before any input has been reported.
     */
    override fun initialState(): SignInEnterEmailViewState = SignInEnterEmailViewState()

    fun onInputChanged(isNextActionEnabled: Boolean) {
        updateState {
            // The lambda ignores the previous state and builds a fresh one from the flag alone, so
            // nothing from an earlier state survives an input change.
            SignInEnterEmailViewState(isNextActionEnabled)
        }
    }

    fun onNextAction(email: String) {
        // The email is passed as typed; all branching happens in the callbacks once the use case
        // finishes, and errors go through the authentication mapper rather than the general mapper
        // given to the base class.
        useCaseExecutor.execute(
            useCase = getEmailStateUseCase,
            value = email,
            onSuccess = {
                when (it) {
                    // Nothing to do for an empty email
                    EmailValidationState.EmptyState -> {}
                    // A pending email moves the user on to the password step, carrying the same
                    // email into the destination.
                    EmailValidationState.PendingState -> {
                        navigate(SignInEnterPasswordDestination(email))
                    }

                    // A valid email stays on this screen and only emits the notification command.
                    EmailValidationState.ValidState -> {
                        notify(EmailValidatedNotification)
                    }

                    is EmailValidationState.NotValid -> {
                        // Any NotValid variant, whatever it carries, maps to the same
                        // invalid-email presentation error.
                        notifyError(AuthenticationPresentationException.InvalidEmailPresentationException)
                    }
                }
            },
            onError = {
                notifyError(signInDomainToPresentationExceptionMapper.toPresentation(it))
            }

        )
    }

}
