/*
 * Guard event list view model built on BaseViewModel. It forwards the executor factory, logger and
 * exception mapper to the base class. It starts from a GuardEventListViewState made from a fixed
 * string. Its only DigitalSecuritySettingsListener callback, the close action, navigates back. No
 * use case is launched here.
 */
package com.galdenix.residential.presentation.torrenix

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import guardevent.GuardEventListViewState
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import contract.DialogCommand
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import listener.DigitalSecuritySettingsListener

class GuardEventListViewModel(
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
), DigitalSecuritySettingsListener {

    /**
     * The literal is the view state's sole constructor argument, and nothing in this class
     * replaces it afterwards.
     */
    override fun initialState(): ViewState {
        return GuardEventListViewState(
            "yahoo.com",
        )
    }

    /**
     * Closing only navigates back; state is left as it was.
     */
    override fun onCloseAction() {
        navigateBack()
    }
}
