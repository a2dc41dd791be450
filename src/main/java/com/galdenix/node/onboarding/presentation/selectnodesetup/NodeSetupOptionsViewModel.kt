/*
 * Drives the node-setup choice screen. On view creation it loads discovery states, maps them to
 * setup options and picks a default path. User selections and the next action then update that
 * state or navigate from it. A separate action fetches a supported-modems link and opens it as a
 * web destination.
 */
package com.galdenix.node.onboarding.presentation.selectnodesetup

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.pelleno.usecase.GetPelleNoOptionsUseCase
import com.galdenix.onboarding.domain.supportedmodem.usecase.GetSupportedModemsLinkUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as ErrorLogger
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.valranor.model.DiscoveryState
import onboarding.mapping.ValraNorOptionsMapper as AlternateSetupOptionsMapper

class NodeSetupOptionsViewModel(
    private val getSupportedModemsLinkUseCase: GetSupportedModemsLinkUseCase,
    private val getPelleNoOptionsUseCase: GetPelleNoOptionsUseCase,
    private val alternativeSetupOptionsToNodeSetupOptionsDomainToPresentationMapper: AlternateSetupOptionsMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<NodeSetupOptionsViewState, ErrorState>(
    logger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper,
    useCaseExecutorProvider = useCaseExecutorProvider
) {
    /**
     * A dismiss only hides the Wi-Fi connection action and keeps the selection. Otherwise the
     * screen navigates to the destination of the passed state, which can differ from the one
     * stored in state.
     */
    fun onNextAction(selectedSetupOptions: SelectNodeSetupState, isDismissAction: Boolean) {
        if (isDismissAction) updateState { it.copy(showWifiConnectionAction = false) }
        else navigate(selectedSetupOptions.navigationDestination)
    }

    /**
     * The Wi-Fi connection action follows the chosen path's enabled flag, so picking a disabled
     * path hides it again.
     */
    fun onSelectedSetupOptions(selection: SelectNodeSetupState) {
        updateState {
            it.copy(
                showWifiConnectionAction = selection.isSetupEnabled,
                selectedPath = selection
            )
        }
    }

    /**
     * Here errors pass through the general exception mapper before they are reported.
     */
    fun onSupportedModemsAction() {
        useCaseExecutor.execute(
            getSupportedModemsLinkUseCase,
            onSuccess = {
                navigate(NavigationDestination.WebDestination(it))
            }, onError = { notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it)) }
        )
    }

    override fun initialState() = NodeSetupOptionsViewState()

    /**
     * The option list and default selection appear only after this use case succeeds.
     */
    override fun onViewCreated() {
        useCaseExecutor.execute(
            getPelleNoOptionsUseCase,
            onSuccess = ::updateNodeSetupOptions,
            onError = ::notifyError
        )
    }

    private fun updateNodeSetupOptions(nodeSetupOptions: Collection<DiscoveryState>) {
        // An empty result leaves state untouched, keeping the initial defaults.
        if (nodeSetupOptions.isNotEmpty()) {
            val discoveryState = nodeSetupOptions.map { discoveryState ->
                alternativeSetupOptionsToNodeSetupOptionsDomainToPresentationMapper.toPresentation(discoveryState)
            }
            // Setup paths in order of preference; the first available one is selected
            val nodeSetupNamedPath = listOf(
                SelectNodeSetupState.PreferredSetup,
                SelectNodeSetupState.AlternativeSetup,
                SelectNodeSetupState.FallbackSetup
            )
            // The search follows preference order, not option order. For example, options
            // [FallbackSetup, AlternativeSetup] select AlternativeSetup. If no named path is
            // present, PreferredSetup is chosen even though it is absent.
            val selectedPath = nodeSetupNamedPath.find { it in discoveryState } ?: nodeSetupNamedPath.first()
            updateState {
                it.copy(
                    selectedPath = selectedPath,
                    showWifiConnectionAction = selectedPath.isSetupEnabled,
                    nodeSetupOptions = discoveryState
                )
            }
        }
    }
}
