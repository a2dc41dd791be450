/*
 * Drives the TeldaVio screen state from GetTeldaVioUseCase, tied to the fragment's view lifecycle.
 * onFragmentViewCreated starts the use case through the executor from BaseViewModel and keeps the
 * returned job, and onFragmentDestroyView cancels that job together with the view. On success the
 * whole state is replaced with a new TeldaVioViewState. A failure is passed to notifyError without
 * any state change here.
 */
package com.galdenix.topology.presentation.teldavio.viewmodel

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.topology.TeldaVioViewState
import app.tracing.Logger2 as Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.topology.domain.teldavio.GetTeldaVioUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the force graph each time the fragment view is created and publishes it as a
 * TeldaVioViewState.
 */
class TeldaVioViewModel(
    private val teldaVioUseCase: GetTeldaVioUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds the job from the latest onFragmentViewCreated, which is the only job
     * onFragmentDestroyView cancels. It stays null until the first view is created, which is why
     * the cancel call is null-safe.
     */
    private var executionJob: UseCaseExecutor.CancellableJob? = null

    /**
     * Default TeldaVioViewState that is shown until the first successful load replaces it.
     */
    override fun initialState(): ViewState {
        return TeldaVioViewState()
    }

    /**
     * The base teardown runs first and the cancel comes second, which is the reverse of
     * TopologyActionsViewModel.
     */
    override fun onFragmentDestroyView() {
        super.onFragmentDestroyView()
        executionJob?.cancel()
    }

    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        // Runs again on every view creation, so this class caches no result between views.
        executionJob = useCaseExecutor.execute(
            useCase = teldaVioUseCase,
            onSuccess = { domainModel ->
                updateState {
                    // Builds a new state instead of copying the old one. showNoPodsError is
                    // derived from the data: an empty teldaVio gives true, and one or more entries
                    // give false.
                    TeldaVioViewState(
                        teldaVio = domainModel.teldaVio,
                        showNoPodsError = domainModel.teldaVio.isEmpty(),
                        showOverflowMenu = domainModel.showOverflowMenu
                    )
                }
            },
            onError = {
                notifyError(it)
            }
        )
    }
}
