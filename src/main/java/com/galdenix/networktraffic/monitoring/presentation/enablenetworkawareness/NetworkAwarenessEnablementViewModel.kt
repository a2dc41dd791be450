/*
 * Holds the view model for the network awareness enablement screen, and it adds no behaviour of
 * its own. It forwards the executor provider, logger and exception mapper to BaseViewModel and
 * only chooses the starting state.
 */
package com.galdenix.networktraffic.monitoring.presentation.enablenetworkawareness

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState

internal class NetworkAwarenessEnablementViewModel(
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Starts in the shared NotLoading state, and nothing in this class changes it later.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE
}
