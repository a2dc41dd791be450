/*
 * A view model for a list of protected events. It starts from an empty ProtectedEventListViewState
 * and passes only the executor provider, logger and exception mapper to BaseViewModel. None of the
 * other constructor arguments are stored, because none is declared as a property. Besides the
 * initial state, it holds one filter command built from defaults.
 */
package com.galdenix.torrenix.presentation.torrenix

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.usecase.AddHostAddressUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventsUseCase
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.torrenix.mapper.CategoryTypeMapper
import app.torrenix.mapper.DataContextLocationMapper
import app.torrenix.mapper.HostAddressTypeToDomainMapper
import app.torrenix.mapper.SecurityEventQueryMapper
import app.torrenix.mapper.SecurityEventTypeMapper
import app.tracing.Logger2
import app.viewstate2.ProtectedEventListViewState

class ProtectedEventListViewModel(
    getSecurityEventsUseCase: GetSecurityEventsUseCase,
    addHostAddressUseCase: AddHostAddressUseCase,
    dataContextPresentationToDomainMapper: DataContextLocationMapper,
    getSecurityEventOwnerUseCase: GetSecurityEventOwnerUseCase,
    securityEventOwnerDomainToPresentationMapper: SecurityEventTypeMapper,
    securityEventInfoDomainToPresentationMapper: SecurityEventQueryMapper,
    securityEventTypePresentationToDomainMapper: CategoryTypeMapper,
    hostAddressTypePresentationToDomainMapper: HostAddressTypeToDomainMapper,
    contextPresentationToDomainMapper: DataContextLocationMapper,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Every argument takes its default: the Location context, the NONE filter, a limit of -1, and
     * a startTime fixed when this view model is constructed rather than when the command is later
     * used.
     */
    private val filterChangedCommand = FilterChangedCommand()

    /**
     * The starting state is a ProtectedEventListViewState built with its own defaults, typed as
     * the general ViewState that BaseViewModel works with.
     */
    override fun initialState(): ViewState = ProtectedEventListViewState()

}
