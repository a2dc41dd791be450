/*
 * Holds the state for guard event filtering, which starts as NotLoading and stays there because
 * the class adds no actions of its own. Use case execution, logging and exception mapping are all
 * passed straight to BaseViewModel.
 */
package com.galdenix.torrenix.presentation.guardevents

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2

class GuardEventFilterViewModel(
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper,
) {
    /**
     * No method in this class replaces this state, so NotLoading is the only state its observers
     * see.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE
}
