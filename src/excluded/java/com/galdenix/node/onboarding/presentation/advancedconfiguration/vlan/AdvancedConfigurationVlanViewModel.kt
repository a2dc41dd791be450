/*
 * View model for a VLAN settings screen that keeps the typed WAN VLAN text in view state and, on
 * save, sends a write command with VLAN enabled and that value parsed as an integer. Saving marks
 * the state busy, hands the command to the write executor with a use-case executor from the base
 * class, and clears the busy flag in the executor's callback before passing on the result. Closing
 * navigates back.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteAdvancedNodeConfigurationExecutor
import configuration.AdvancedConfigurationParams
import configuration.WriteAdvancedNodeConfigurationCommand
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import listener.DigitalSecuritySettingsListener
import app.tracing.Logger2 as ErrorLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.valranor.contract.ViewState
import vlanstate.AdvancedConfigurationVlanViewState

class AdvancedConfigurationVlanViewModel(
    private val writeAdvancedNodeConfigurationExecutor: WriteAdvancedNodeConfigurationExecutor,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper
), DigitalSecuritySettingsListener {

    override fun initialState(): ViewState {
        return AdvancedConfigurationVlanViewState()
    }

    /**
     * The raw text is stored unparsed, so any input, including non-numeric text, is kept in state
     * until save.
     */
    fun onWanVlanValueSet(wanVlan: String) {
        updateState<AdvancedConfigurationVlanViewState> { lastState ->
            lastState.copy(wanVlan = wanVlan)
        }
    }

    fun onSaveAction() {
        // If the text does not parse as an Int, for example "" or "12a", the early return leaves
        // before isSaving is set and no write is sent; "100" becomes 100.
        val uiState = currentViewState<AdvancedConfigurationVlanViewState>()
        val params = WriteAdvancedNodeConfigurationCommand(
            advancedConfigurationParams = AdvancedConfigurationParams(
                isVlanEnabled = true,
                wanVlan = uiState.wanVlan.toIntOrNull() ?: return
            )
        )
        // The saving flag is set before the write starts and is cleared when the write completes.
        updateState<AdvancedConfigurationVlanViewState> { lastState ->
            lastState.copy(isSaving = true)
        }
        // The trailing lambda is the completion callback and receives the write's result as
        // command.
        writeAdvancedNodeConfigurationExecutor(
            params,
            getUseCaseExecutor()
        ) { command ->
            updateState<AdvancedConfigurationVlanViewState> { lastState ->
                lastState.copy(isSaving = false)
            }
            // Every result is passed to notify, whether it succeeded or failed.
            notify(command)
        }
    }

    override fun onCloseAction() {
        navigateBack()
    }

    override fun onStop() {
        // Stopping cancels any write still in flight, so its callback does not update state after
        // the screen stops.
        writeAdvancedNodeConfigurationExecutor.cancel()
    }
}
