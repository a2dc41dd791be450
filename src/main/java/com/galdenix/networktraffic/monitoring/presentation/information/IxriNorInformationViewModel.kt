/*
 * Holds the view model for the information screen, which only picks its initial state and leaves
 * execution, logging and exception mapping to BaseViewModel.
 */
package com.galdenix.networktraffic.monitoring.presentation.information

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState

/**
 * Arguments go to the base class by name, so putting logger first here does not change which value
 * fills which parameter.
 */
internal class IxriNorInformationViewModel(
    logger: Logger2,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Uses the same NotLoading instance for its starting state, and no method in this class
     * updates it.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE
}
