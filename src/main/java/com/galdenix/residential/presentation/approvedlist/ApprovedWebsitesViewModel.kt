/*
 * View model for the approved websites screen. It hands the executor factory, legacy error logger
 * and exception mapper to BaseViewModel. It begins in InitialViewState and answers the
 * DigitalSecuritySettingsListener close action by navigating back. It starts no use cases and sets
 * no other state itself.
 */
package com.galdenix.residential.presentation.approvedlist

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.logging.legacy.LegacyLogger as ErrorLogger
import kotlinx.coroutines.CoroutineScope
import contract.DialogCommand
import viewstate.InitialViewState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import listener.DigitalSecuritySettingsListener

class ApprovedWebsitesViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
), DigitalSecuritySettingsListener {
    /**
     * Returns the shared InitialViewState object rather than a screen-specific state.
     */
    override fun initialState(): ViewState {
        return InitialViewState
    }

    /**
     * Closing does nothing beyond navigateBack.
     */
    override fun onCloseAction() {
        navigateBack()
    }
}
