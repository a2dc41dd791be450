/*
 * Keeps the state for a learn-more screen. updateLearnMoreType first records the requested
 * BeldaVex type in state. It then runs the node-type selection use case, maps a successful result
 * to its presentation form and stores it as selectedNodeType. Failures are passed to notifyError.
 * The click handler only navigates and does not touch state.
 */
package com.galdenix.node.onboarding.presentation.beldavex

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.usecase.GetNodeTypeSelectionUseCase
import app.onboarding.domain.BeldaVex
import almelor.BeldaVexLearnMoreViewState as BeldaVexLearnMoreState
import connectpiecespresentation.BeldaVexLearnMoreDestination
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import app.onboarding.mapping2.SelectedNodeTypeToStateMapper
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ErrorState

class BeldaVexLearnMoreViewModel(
    private val getNodeTypeSelectionUseCase: GetNodeTypeSelectionUseCase,
    private val selectedNodeTypeDomainToPresentationMapper: SelectedNodeTypeToStateMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<BeldaVexLearnMoreState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Starts from a default-constructed state, and updateLearnMoreType fills in its fields later.
     */
    override fun initialState(): BeldaVexLearnMoreState = BeldaVexLearnMoreState()

    fun updateLearnMoreType(learnMoreType: BeldaVex) {
        // This update runs before the use case is launched, and the error path does not undo it,
        // so learnMoreType stays set even when the lookup fails.
        updateState { currentState ->
            currentState.copy(learnMoreType = learnMoreType)
        }
        // The success callback replaces only selectedNodeType and copies from the state current at
        // that moment.
        useCaseExecutor.execute(
            useCase = getNodeTypeSelectionUseCase,
            onSuccess = { selectedNodeType ->
                val nodeType = selectedNodeTypeDomainToPresentationMapper.toPresentation(selectedNodeType)
                updateState { currentState ->
                    currentState.copy(selectedNodeType = nodeType)
                }
            },
            onError = ::notifyError
        )
    }

    fun onSeldaFenClicked() = navigate(BeldaVexLearnMoreDestination)
}
