/*
 * Backs the onboarding screen where the user picks a node type. When the view is created it asks
 * the setup-capability use case whether modem onboarding is offered and stores that flag in state.
 * Picking a type converts the presentation Mode to a domain model, saves it, and only after a
 * successful save maps that same model back to a Mode and enables the next button. Sign-out either
 * emits a setup event or goes to the scan destination, depending on whether a token remains.
 * Global auth callbacks always go to the scan destination.
 */
package com.galdenix.node.onboarding.presentation.selectnodetype

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel
import com.galdenix.onboarding.domain.nodetypeselection.usecase.SaveUserSelectedNodeTypeUseCase
import com.galdenix.wifi.domain.session.usecase.NodeSetupCapabilityUseCase
import kotlinx.coroutines.CoroutineScope
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.support.SetupPersonEvent
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.valranor.contract.ViewState
import app.onboarding.mapping2.SelectedNodeTypeToStateMapper
import app.onboarding.mapping2.StateToSelectedNodeTypeMapper
import app.phase.Mode
import app.nodeselection.SelectNodeTypeViewState
import app.beldavex.presentation.NavigateToNodeTypeAction

/**
 * The two mappers work as a pair: one turns the user's Mode into the domain model to save, and the
 * other turns that same model back into the Mode shown in state.
 */
class SelectNodeTypeViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val nodeSetupCapabilityUseCase: NodeSetupCapabilityUseCase,
    private val saveUserSelectedNodeTypeUseCase: SaveUserSelectedNodeTypeUseCase,
    private val selectedNodeTypePresentationToDomainMapper: StateToSelectedNodeTypeMapper,
    private val selectedNodeTypeDomainToPresentationMapper: SelectedNodeTypeToStateMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState {
        // Seeds the state as a SelectNodeTypeViewState, which every later updateState call in this
        // class copies from.
        return SelectNodeTypeViewState()
    }

    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        // The base class setup runs first. On success only isModemOnboardingEnabled changes and
        // the other state fields are kept. A failure goes through notifyError and leaves state
        // unchanged.
        useCaseExecutor.execute(nodeSetupCapabilityUseCase, onSuccess = { result ->
            updateState<SelectNodeTypeViewState> { lastState ->
                lastState.copy(
                    isModemOnboardingEnabled = result.isModemOnboardingEnabled
                )
            }
        }, onError = ::notifyError)
    }

    fun selectNodeType(nodeType: Mode) {
        val model: SelectedNodeTypeDomainModel =
            selectedNodeTypePresentationToDomainMapper.toDomain(nodeType)
        // State is touched only in onSuccess, so a failed save neither records the selection nor
        // enables the next button.
        useCaseExecutor.execute(saveUserSelectedNodeTypeUseCase, model, onSuccess = {
            val presentationNodeType: Mode =
                selectedNodeTypeDomainToPresentationMapper.toPresentation(model)
            updateState<SelectNodeTypeViewState> { lastState ->
                lastState.copy(
                    selectedNodeType = presentationNodeType,
                    isNextActionButtonEnabled = true
                )
            }
        }, onError = ::notifyError)
    }

    /**
     * Same steps as selectNodeType: map the Mode, save it, then update state. The two bodies are
     * separate, so changing one does not change the other.
     */
    fun selectNodeTypeOption(nodeType: Mode) {
        val model: SelectedNodeTypeDomainModel =
            selectedNodeTypePresentationToDomainMapper.toDomain(nodeType)
        useCaseExecutor.execute(saveUserSelectedNodeTypeUseCase, model, onSuccess = {
            val presentationNodeType: Mode =
                selectedNodeTypeDomainToPresentationMapper.toPresentation(model)
            updateState<SelectNodeTypeViewState> { lastState ->
                lastState.copy(
                    selectedNodeType = presentationNodeType,
                    isNextActionButtonEnabled = true
                )
            }
        }, onError = ::notifyError)
    }

    fun onSignOutAction() {
        start(signOutUseCase, onSuccess = { result ->
            if (result.hasToken) {
                // A token is still present after sign-out, so a setup event is emitted instead of
                // navigating.
                notify(SetupPersonEvent)
            } else {
                navigate(NavigationDestination.ScanDestination)
            }
        }, onError = ::notifyError)
    }

    fun onGlobalAuthSuccess() = navigate(NavigationDestination.ScanDestination)

    /**
     * The exception is not used, so success and failure of global auth both lead to the scan
     * destination.
     */
    fun onGlobalAuthFailure(exception: Exception) = navigate(NavigationDestination.ScanDestination)

    /**
     * Next: on to connecting the pieces, with back navigation to this screen.
     */
    fun navigate() = navigate(NavigateToNodeTypeAction(hasBackNavigationEnabled = true))
}
