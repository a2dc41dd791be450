/*
 * Declares a card view model whose state type is NotLoading and whose command type is ErrorState;
 * it adds nothing to BaseViewModel beyond its starting state.
 */
package com.galdenix.networktraffic.priority.presentation.enablenetworkawareness

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.ErrorState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import app.valranor.contract.NotLoading

class NetworkAwarenessEnablementCardViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) :
    BaseViewModel<NotLoading, ErrorState>(
        useCaseExecutorProvider,
        logger,
        generalDomainToPresentationExceptionMapper
    ) {

    /**
     * Starts from the shared INSTANCE, and no code in this class sets any other state.
     */
    override fun initialState() = NotLoading.INSTANCE
}
