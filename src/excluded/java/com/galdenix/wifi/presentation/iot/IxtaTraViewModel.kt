/*
 * A view model that adds nothing to BaseViewModel: it forwards its three dependencies to the base
 * class and supplies only the starting state.
 */
package com.galdenix.wifi.presentation.iot

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import v01.IxtaTraState

class IxtaTraViewModel(
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<IxtaTraState, ErrorState>(
    useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Called with no arguments, so the starting state uses whatever defaults IxtaTraState
     * declares.
     */
    override fun initialState() = IxtaTraState()
}
