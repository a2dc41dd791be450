/*
 * Backs the screen where a user picks a node setup provider, holding the current provider and
 * selected node type in its view state. Each action runs a use case through the base view model's
 * executor and turns the result into a navigation, a state update or a notified error. Fetching
 * the node type chains two use cases before the mapper builds the next destination. Signing out
 * and both global auth callbacks can end at the scan destination.
 */
package com.galdenix.node.onboarding.presentation.selectnodeprovider

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.selectnodeprovider.usecase.GetNodeSetUpProviderGuideLinkUseCase
import com.galdenix.onboarding.domain.usecase.GetNodeTypeSelectionUseCase
import com.galdenix.wifi.domain.session.usecase.NodeSetupCapabilityUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.nodesetup.NodeSetupProvider
import app.nodesetup.SelectNodeSetUpProviderViewState
import app.support.SetupPersonEvent as SignedOutEvent
import nodetype.mapper.NodeTypeMapper
import app.valranor.contract.ViewState

/**
 * The executor provider is given a CoroutineScope by the base class, which also receives the
 * logger and exception mapper.
 */
class SelectNodeSetUpProviderViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val getNodeSetUpProviderGuideLinkUseCase: GetNodeSetUpProviderGuideLinkUseCase,
    private val getNodeTypeSelectionUseCase: GetNodeTypeSelectionUseCase,
    private val nodeSetupCapabilityUseCase: NodeSetupCapabilityUseCase,
    private val postNodeSetupProviderDomainToPresentationDestinationMapper: NodeTypeMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * The screen starts from a default-constructed state with no provider chosen by this class
     * yet.
     */
    override fun initialState(): ViewState = SelectNodeSetUpProviderViewState()

    /**
     * The mapper combines the stored node type, the provider passed in and the capability flag
     * into one destination.
     */
    fun fetchNodeTypeSelection(selectedProvider: NodeSetupProvider) {
        // The capability use case runs only inside the first use case's success callback, so a
        // failure in either step goes to notifyError and no navigation happens.
        useCaseExecutor.execute(
            useCase = getNodeTypeSelectionUseCase,
            onSuccess = { nodeType ->
                useCaseExecutor.execute(
                    useCase = nodeSetupCapabilityUseCase,
                    onSuccess = { nodeSetupCapability ->
                        val isNodeTypeSelectionEnabled = nodeSetupCapability.isNodeTypeSelectionEnabled
                        navigate(
                            postNodeSetupProviderDomainToPresentationDestinationMapper.toPresentation(
                                NodeTypeMapper.MapperInput(
                                    nodeType,
                                    selectedProvider,
                                    isNodeTypeSelectionEnabled
                                )
                            )
                        )
                    },
                    onError = ::notifyError
                )
            },
            onError = ::notifyError
        )
    }

    fun onNodeSetUpGuideAction() {
        // The returned link is opened as a web destination.
        useCaseExecutor.execute(
            useCase = getNodeSetUpProviderGuideLinkUseCase,
            onSuccess = { url ->
                navigate(
                    NavigationDestination.WebDestination(
                        url = url
                    )
                )
            },
            onError = ::notifyError
        )
    }

    fun onSetupProviderSelected(setupProvider: NodeSetupProvider) {
        // The new state copies selectedNodeType from the last state, so picking a provider keeps
        // the earlier node type while any other fields fall back to constructor defaults.
        updateState<SelectNodeSetUpProviderViewState> { lastState ->
            SelectNodeSetUpProviderViewState(
                currentProvider = setupProvider,
                selectedNodeType = lastState.selectedNodeType,
            )
        }
    }

    fun onSignOutAction() {
        start(
            useCase = signOutUseCase,
            onSuccess = { signOut ->
                if (signOut.hasToken) {
                    // When a token is still present, an event is emitted instead of navigating.
                    notify(SignedOutEvent)
                } else {
                    navigate(NavigationDestination.ScanDestination)
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * A successful global authentication always returns to the scan destination.
     */
    fun onGlobalAuthSuccess() = navigate(NavigationDestination.ScanDestination)

    /**
     * A failure leads to the same scan destination, and the exception is not passed on.
     */
    fun onGlobalAuthFailure(exception: Exception) = navigate(NavigationDestination.ScanDestination)
}
