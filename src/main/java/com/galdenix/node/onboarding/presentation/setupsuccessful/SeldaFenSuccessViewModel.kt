/*
 * On fragment start, the view model fetches the node type selection, maps it to its presentation
 * form and stores it in the view state, sending failures to notifyError. determineNavigation is a
 * separate flow. It runs the post-advanced-configuration state use case and turns the result into
 * a destination through the gateway mapper. The two flows share only the executor and the base
 * class's state and navigation handling, so callers may invoke them in either order.
 */
package com.galdenix.node.onboarding.presentation.setupsuccessful

import app.seldafen.state.SeldaFenSuccessViewState
import app.seldafen.state.GatewayStateDestinationMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.usecase.DetermineLocationStatePostAdvancedConfigurationUseCase
import com.galdenix.onboarding.domain.usecase.GetNodeTypeSelectionUseCase
import app.valranor.contract.ErrorState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.onboarding.mapping2.SelectedNodeTypeToStateMapper

class SeldaFenSuccessViewModel(
    private val getNodeTypeSelectionUseCase: GetNodeTypeSelectionUseCase,
    private val determineStateAfterAdvancedConfigurationUseCase: DetermineLocationStatePostAdvancedConfigurationUseCase,
    private val selectedNodeTypeDomainToPresentationMapper: SelectedNodeTypeToStateMapper,
    private val gatewayStateToDestinationMapper: GatewayStateDestinationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SeldaFenSuccessViewState, ErrorState>(useCaseExecutorProvider, generalExceptionMapper) {

    override fun initialState() = SeldaFenSuccessViewState()

    /**
     * The selection is fetched again each time the base class signals a fragment start; nothing
     * here caches it.
     */
    override fun onFragmentStart() {
        getUseCaseExecutor().execute(
            getNodeTypeSelectionUseCase,
            { nodeType ->
                val selectedNodeType = selectedNodeTypeDomainToPresentationMapper.toPresentation(nodeType)
                // copy keeps every other field of the current state and replaces only
                // selectedNodeType, so this update does not reset values set elsewhere.
                updateState { lastState ->
                    lastState.copy(
                        selectedNodeType = selectedNodeType
                    )
                }
            },
            { notifyError(it) }
        )
    }

    fun determineNavigation() {
        getUseCaseExecutor().execute(
            useCase = determineStateAfterAdvancedConfigurationUseCase,
            onSuccess = { configurationState ->
                navigate(gatewayStateToDestinationMapper.toPresentation(configurationState))
            }
        )
    }
}
