/*
 * Publishes whether the user may claim or purchase a node, and the store URL to use, by running
 * GetTopologyActionsUseCase once per fragment view. The job returned by the executor is stored
 * when the view is created. It is cancelled when the view is destroyed, before the base teardown
 * runs. On success the state is replaced with a new TopologyActionsViewState built from the domain
 * model, and errors go to notifyError.
 */
package com.galdenix.topology.presentation.topologyactions.viewmodel

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.topology.domain.topologyactions.usecase.GetTopologyActionsUseCase
import kotlinx.coroutines.CoroutineScope
import topology.TopologyActionsViewState

class TopologyActionsViewModel(
    private val topologyActionsUseCase: GetTopologyActionsUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Null before the first view is created, and replaced on each later creation.
     */
    private var executionJob: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): ViewState {
        // Default TopologyActionsViewState that is shown until the use case first succeeds.
        return TopologyActionsViewState()
    }

    override fun onFragmentDestroyView() {
        // Cancels the pending run first and only then hands teardown to the base class.
        executionJob?.cancel()
        super.onFragmentDestroyView()
    }

    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        executionJob = useCaseExecutor.execute(
            useCase = topologyActionsUseCase,
            onSuccess = { domainModel ->
                updateState {
                    // purchaseNodeUrl may be null. orEmpty turns null into an empty string, so
                    // nodeStoreUrl is never null in the view state.
                    TopologyActionsViewState(
                        canClaimNode = domainModel.canClaimNode,
                        canPurchaseNode = domainModel.canPurchaseNode,
                        nodeStoreUrl = domainModel.purchaseNodeUrl.orEmpty()
                    )
                }
            },
            onError = {
                notifyError(it)
            }
        )
    }
}
