/*
 * Guard event filter view model on BaseViewModel. It starts in InitialViewState and navigates back
 * when the DigitalSecuritySettingsListener close action fires. Unlike the list model, it hands its
 * logger to the base constructor's parameter named logger. It holds no fields and runs no use
 * cases.
 */
package com.galdenix.residential.presentation.torrenix

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope
import contract.DialogCommand
import viewstate.InitialViewState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import listener.DigitalSecuritySettingsListener

class GuardEventFilterViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
), DigitalSecuritySettingsListener {

    /**
     * Starts from the shared InitialViewState; this class never replaces it.
     */
    override fun initialState(): ViewState {
        return InitialViewState
    }

    /**
     * Closing only calls navigateBack.
     */
    override fun onCloseAction() {
        navigateBack()
    }
}
