/*
 * Requests a password-reset email and, on success, navigates to the confirmation destination
 * carrying the same address. `handleError` splits failures into two paths. An
 * `UnknownDomainException` sends the `UnknownErrorCommand` dialog command without using any
 * mapper. Any other domain exception is first converted by the authentication-specific
 * `AuthenticationExceptionMapper` and then passed to the base class's `notifyError`. No method
 * here updates the view state, so it stays at the initial `ResetPasswordViewState`.
 */
package com.galdenix.authentication.presentation.resetpassword

import app.valranor.contract.ErrorState
import auth.exception.AuthenticationExceptionMapper
import com.galdenix.authentication.domain.usecase.ResetPasswordUseCase
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import dialogcommands.EmailNotRegisteredError as UnknownErrorCommand
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.injection2.ResetPasswordViewState
import app.valranor.contract.ViewState

class ResetPasswordViewModel internal constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val resetPasswordDomainToPresentationExceptionMapper: AuthenticationExceptionMapper,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ResetPasswordViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    override fun initialState(): ResetPasswordViewState {
        return ResetPasswordViewState()
    }

    /**
     * The same `email` string goes to the use case and is captured by the success lambda, so the
     * destination receives exactly what was submitted; no trimming or validation happens here.
     */
    fun onResetPasswordAction(email: String) {
        useCaseExecutor.execute(
            useCase = resetPasswordUseCase,
            value = email,
            onSuccess = {
                navigate(
                    ResetPasswordDestination.ResetPasswordConfirmation(
                        email = email
                    )
                )
            },
            onError = ::handleError
        )
    }

    private fun handleError(domainException: DomainException) {
        if (domainException is UnknownDomainException) {
            // `UnknownErrorCommand` is referenced as a value without construction, so the same
            // command is sent on every unknown failure.
            notify(UnknownErrorCommand)
        } else {
            // The specific mapper is used instead of the general one passed to the base class, so
            // authentication errors get their own presentation form.
            notifyError(
                exception = resetPasswordDomainToPresentationExceptionMapper.toPresentation(
                    input = domainException
                )
            )
        }
    }
}
