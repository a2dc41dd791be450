/*
 * A connected-device card view model with no use cases or behaviour of its own. It only passes the
 * executor provider, logger and exception mapper to the base class. It starts in the shared
 * not-loading view state.
 */
package com.galdenix.residential.presentation.flex.connecteddevices

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope
import contract.DialogCommand
import app.valranor.contract.NotLoading.INSTANCE as InitialViewState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class FlexConnectedDeviceCardViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * This returns the shared singleton instance, so no new state object is created for each view
     * model.
     */
    override fun initialState(): ViewState {
        return InitialViewState
    }

}
