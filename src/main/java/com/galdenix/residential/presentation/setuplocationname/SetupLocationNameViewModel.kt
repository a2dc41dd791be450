/*
 * Creates a location from the name the user enters and dismisses the screen once the location
 * exists. onNextAction marks the state as submitting before it starts CreateLocationUseCase. The
 * result then takes one of two paths: success navigates with Dismiss, and failure goes to
 * handleLocationCreationError, which clears the flag and passes the exception to notifyError.
 */
package com.galdenix.residential.presentation.setuplocationname

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.location.usecase.CreateLocationUseCase
import app.tracing.Logger2 as ErrorLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.event.CreateLocationRequest
import app.setup.state2.SetupLocationNameViewState

class SetupLocationNameViewModel(
    private val createLocationUseCase: CreateLocationUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<SetupLocationNameViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): SetupLocationNameViewState {
        return SetupLocationNameViewState()
    }

    fun onNextAction(name: String) {
        // This checks length only, so "" does nothing while a name of one space, " ", is still
        // submitted.
        if (name.isNotEmpty()) {
            updateState {
                it.copy(
                    isSubmittingData = true
                )
            }
            // The returned job is not stored, so nothing in this class cancels the request.
            getUseCaseExecutor().execute(
                createLocationUseCase,
                CreateLocationRequest(name),
                onSuccess = {
                    navigate(SetupLocationNameAction.Dismiss.INSTANCE)
                },
                onError = ::handleLocationCreationError
            )
        }
    }

    private fun handleLocationCreationError(domainException: DomainException) {
        // On success the flag stays true because the screen is dismissed, so it is cleared here
        // only to let the user submit again after an error.
        updateState {
            it.copy(
                isSubmittingData = false
            )
        }
        notifyError(domainException)
    }
}
