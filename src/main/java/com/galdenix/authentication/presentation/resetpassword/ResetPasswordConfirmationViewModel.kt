/*
 * Resends the password-reset email for an address and drives one in-progress flag in the
 * confirmation screen's state. `onResendResetPasswordEmail` runs the reset use case through the
 * base view model's executor. Only on success does it set the flag to true and schedule a delayed
 * update that sets it back to false. Failures go straight to the base class's `notifyError`.
 */
package com.galdenix.authentication.presentation.resetpassword

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.ResetPasswordUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.injection2.ResetPasswordConfirmationViewState
import scheduling.launchDelayed
import app.valranor.contract.ViewState

class ResetPasswordConfirmationViewModel internal constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ResetPasswordConfirmationViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalExceptionMapper
) {

    override fun initialState() = ResetPasswordConfirmationViewState()

    fun onResendResetPasswordEmail(email: String) {
        useCaseExecutor.execute(
            useCase = resetPasswordUseCase,
            value = email,
            onSuccess = {
                updateState {
                    // Builds a fresh state rather than copying the current one, so any other
                    // fields of `ResetPasswordConfirmationViewState` fall back to their
                    // constructor defaults on each update.
                    ResetPasswordConfirmationViewState(
                        isEmailSendingInProgress = true
                    )
                }
                // Clears the sending flag again after 5000 ms
                launchDelayed(5000L) {
                    // Each successful resend schedules its own reset of the flag, independent of
                    // any earlier one.
                    updateState {
                        ResetPasswordConfirmationViewState(
                            isEmailSendingInProgress = false
                        )
                    }
                }
            },
            onError = ::notifyError
        )
    }
}
