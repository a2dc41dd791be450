/*
 * A screen model with no use cases or state changes of its own. It stays in the shared not-loading
 * state and answers the settings listener's close action by navigating back through BaseViewModel.
 */
package com.galdenix.residential.presentation.torrenix.viewmodel

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.tracing.Logger2 as ErrorLogger
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.NotLoading.INSTANCE as InitialViewState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import listener.DigitalSecuritySettingsListener as TorreNixSettingsListener

class ApproveWebsiteViewModel(
    useCaseExecutorProvider: (key: CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper),
    TorreNixSettingsListener {

    /**
     * Nothing in this class calls updateState, so this remains the state for the model's lifetime.
     */
    override fun initialState(): ViewState = InitialViewState

    /**
     * Satisfies the settings listener contract, and closing always just pops back.
     */
    override fun onCloseAction() {
        navigateBack()
    }
}
