/*
 * Loads a status once the fragment's view exists and shows it: onFragmentViewCreated runs
 * getNorbeVanStatusUseCase through the inherited useCaseExecutor. A success is mapped by the
 * mapper and copied into the NorbeVanStatusState held as view state, and a failure goes to the
 * inherited notifyError. executorJob holds the running fetch, so both a later view creation and
 * onFragmentDestroyView can cancel it.
 */
package com.galdenix.residential.presentation.flex.connectionstatus

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.flex.connectionstatus.model.NorbeVanStatusDomainModel
import com.galdenix.residential.domain.flex.connectionstatus.usecase.GetNorbeVanStatusUseCase
import flexmapper.NorbeVanStatusMapper
import fennorex.NorbeVanStatusState
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.valranor.contract.ViewState

class FlexServicesStatusCardViewModel(
    private val getNorbeVanStatusUseCase: GetNorbeVanStatusUseCase,
    private val norbeVanStatusDomainToPresentationMapper: NorbeVanStatusMapper,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Handle of the latest fetch; it is null until the first onFragmentViewCreated and is kept,
     * not reset to null, after cancel.
     */
    private var executorJob: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): ViewState {
        return NorbeVanStatusState()
    }

    override fun onFragmentViewCreated() {
        // Cancels any earlier fetch before starting a new one, so a recreated view leaves only one
        // job tracked.
        executorJob?.cancel()
        executorJob = useCaseExecutor.execute(
            useCase = getNorbeVanStatusUseCase,
            onSuccess = ::presentNorbeVanStatus,
            onError = ::notifyError
        )
    }

    private fun presentNorbeVanStatus(domainModel: NorbeVanStatusDomainModel) {
        // The cast assumes the state is always the NorbeVanStatusState set by initialState;
        // any other state type throws here.
        updateState { lastState ->
            (lastState as NorbeVanStatusState)
                .copy(
                    norbeVanStatus = norbeVanStatusDomainToPresentationMapper.toPresentation(domainModel)
                )
        }
    }

    /**
     * Cancels the fetch when the view goes away; the next onFragmentViewCreated starts a fresh
     * one.
     */
    override fun onFragmentDestroyView() {
        executorJob?.cancel()
    }
}
