/*
 * Holds the view state for the Flex setup screen and keeps none of its own logic. It passes the
 * use-case executor factory, the logger and the exception mapper straight to BaseViewModel, and
 * overrides only the starting state.
 */
package com.galdenix.flex.presentation.setup

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2

class SetupFlexViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    /**
     * The screen starts in the shared NotLoading singleton, so no loading indicator shows before
     * any work begins.
     */
    override fun initialState(): ViewState {
        return NotLoading.INSTANCE
    }
}
