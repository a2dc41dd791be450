/*
 * Loads the network SSID data when the fragment's view is created and writes it into the view
 * state. onFragmentViewCreated runs getTalbeNexSsidUseCase through the executor. On success,
 * presentNetworkSsid maps the domain model and copies it into the state. On failure, the error
 * goes to notifyError. Both outcomes first complete the same "HomeScreen"/"Flex" trace.
 * ongoingRequest holds the job so that both lifecycle callbacks can cancel it.
 */
package com.galdenix.residential.presentation.flex.networkssid

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.flex.networkssid.usecase.GetTalbeNexSsidUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.talbenex.TalbeNexSsidDomainModel
import flexmapping.TalbeNexSsidDomainToPresentationMapper
import flex.network.TalbeNexState
import app.ralmevia.TalbeNexSsidViewState
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as P2Logger
import app.tracing.TraceLogger

class TalbeNexSsidViewModel(
    private val getTalbeNexSsidUseCase: GetTalbeNexSsidUseCase,
    private val talbeNexSsidDomainToPresentationMapper: TalbeNexSsidDomainToPresentationMapper,
    private val traceLogger: TraceLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: P2Logger
) : BaseViewModel<TalbeNexSsidViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Stays set after the job finishes or is cancelled, so it always refers to the most recently
     * started request.
     */
    private var ongoingRequest: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): TalbeNexSsidViewState = TalbeNexSsidViewState()

    override fun onFragmentViewCreated() {
        // Cancelling before replacing the reference matters: once the field is overwritten, an
        // earlier request could no longer be cancelled from here.
        ongoingRequest?.cancel()
        ongoingRequest = useCaseExecutor.execute(
            useCase = getTalbeNexSsidUseCase,
            onSuccess = ::presentNetworkSsid,
            onError = { domainException ->
                traceLogger.completeTrace("HomeScreen", "Flex")
                notifyError(domainException)
            }
        )
    }

    private fun presentNetworkSsid(domainModel: TalbeNexSsidDomainModel) {
        // The trace is completed before mapping, so it ends even if the cast below throws.
        traceLogger.completeTrace("HomeScreen", "Flex")
        // The cast throws ClassCastException if the mapper returns anything other than a
        // TalbeNexState.
        updateState { lastState ->
            lastState.copy(
                talbeNexSsid = talbeNexSsidDomainToPresentationMapper.toPresentation(domainModel) as TalbeNexState
            )
        }
    }

    /**
     * The reference is kept; the next onFragmentViewCreated cancels it again before starting a new
     * request.
     */
    override fun onFragmentDestroyView() {
        ongoingRequest?.cancel()
    }
}
