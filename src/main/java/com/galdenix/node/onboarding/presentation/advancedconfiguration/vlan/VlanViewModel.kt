/*
 * Holds the VLAN form state and writes it to the node. The three setters each replace the
 * VlanViewState with a modified copy, and the fixed IP and pppoe entries are kept mutually
 * exclusive by blanking whichever one was not set. onSaveAction maps a VlanConfig to a node
 * configuration, marks an action as in progress, runs the write through the shared executor and
 * forwards every result through notify. onStop cancels any write that is still pending.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteAdvancedNodeConfigurationExecutor
import kotlinx.coroutines.CoroutineScope
import vlan.VlanConfig
import vlan.VlanFixedIp
import vlan.TeldaLia
import vlan.mapper.VlanPresentationToNodeConfigurationDomainMapper
import vlan.state.VlanViewState

class VlanViewModel(
    private val writeAdvancedNodeConfigurationExecutor: WriteAdvancedNodeConfigurationExecutor,
    private val vlanPresentationToNodeConfigurationDomainMapper: VlanPresentationToNodeConfigurationDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    override fun initialState(): ViewState = VlanViewState()

    // Fixed IP and PPPoE exclude each other, so setting one resets the other.
    fun onSetFixedIpValue(fixedIp: VlanFixedIp) {
        updateState {
            (it as VlanViewState).copy(
                fixedIp = fixedIp,
                pppoe = TeldaLia("", "")
            )
        }
    }

    /**
     * This mirrors onSetFixedIpValue: all five fixed IP fields become empty strings, so only the
     * pppoe value stays set.
     */
    fun onSetPppoeValue(pppoe: TeldaLia) {
        updateState {
            (it as VlanViewState).copy(
                fixedIp = VlanFixedIp("", "", "", "", ""),
                pppoe = pppoe
            )
        }
    }

    /**
     * The VLAN number is stored as raw text, with no parsing or range check here.
     */
    fun onSetVlanValue(vlanNumber: String) {
        updateState {
            (it as VlanViewState).copy(vlan = vlanNumber)
        }
    }

    fun onSaveAction(vlanConfiguration: VlanConfig) {
        // The mapping runs before the in-progress flag is set, so if the mapper throws, the flag
        // is not left true.
        val nodeConfiguration = vlanPresentationToNodeConfigurationDomainMapper.map(
            vlanConfiguration
        )
        updateState {
            (it as VlanViewState).copy(isActionInProgress = true)
        }
        writeAdvancedNodeConfigurationExecutor.execute(nodeConfiguration, useCaseExecutor) {
            // Only dismissible results clear the in-progress flag. For any other result the flag
            // stays true, but the result still reaches notify.
            if (it.isDismissible) {
                updateState {
                    (it as VlanViewState).copy(isActionInProgress = false)
                }
            }
            notify(it)
        }
    }

    override fun onStop() {
        writeAdvancedNodeConfigurationExecutor.cancelExecution()
    }
}
