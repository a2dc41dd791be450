/*
 * Keeps the static IPv4 form values in view state and, on save, writes them to the node as a
 * configuration with static IPv4 turned on. updateConfiguration stores the form values, and
 * onSaveAction reads them back from the current state to build the NodeConfiguration. Saving
 * raises isActionInProgress and hands the configuration to the write executor, whose callback
 * passes each result on to the screen. onStop cancels a write that is still running. Every step
 * casts the state to AdvancedConfigurationFixedIpViewState, so the state must keep that type.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.node.domain.NodeConfiguration
import app.node.domain.StaticIpv4DomainModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteAdvancedNodeConfigurationExecutor
import kotlinx.coroutines.CoroutineScope
import app.advancedconfig.FixedIpConfigurationPresentationModel as AdvancedConfigurationFixedIpFields
import app.advancedconfig.AdvancedConfigurationFixedIpViewState

class AdvancedConfigurationFixedIpViewModel(
    private val executor: WriteAdvancedNodeConfigurationExecutor,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {

    /**
     * Replaces the whole fields object rather than single values, so the caller must pass all five
     * values, including unchanged ones.
     */
    fun updateConfiguration(fields: AdvancedConfigurationFixedIpFields) {
        updateState { lastState ->
            (lastState as AdvancedConfigurationFixedIpViewState).copy(
                fields = fields
            )
        }
    }

    fun onSaveAction() {
        // No validation happens here: the five values go to the domain model exactly as they are
        // in state, with enabled fixed to true.
        val configuration = NodeConfiguration(
            staticIpv4 = StaticIpv4DomainModel(
                enabled = true,
                ip = (currentViewState() as AdvancedConfigurationFixedIpViewState).fields.staticIp,
                subnet = (currentViewState() as AdvancedConfigurationFixedIpViewState).fields.subnet,
                gateway = (currentViewState() as AdvancedConfigurationFixedIpViewState).fields.gateway,
                primaryDns = (currentViewState() as AdvancedConfigurationFixedIpViewState).fields.primaryDns,
                secondaryDns = (currentViewState() as AdvancedConfigurationFixedIpViewState).fields.secondaryDns,
            ),
        )
        // The flag is raised before execute starts, so it is already set when the first result
        // arrives.
        updateState { lastState -> (lastState as AdvancedConfigurationFixedIpViewState).copy(isActionInProgress = true) }
        executor.execute(configuration, useCaseExecutor) {
            // Only a dismissible result ends the in-progress state
            if (it.isDismissible) {
                updateState { lastState -> (lastState as AdvancedConfigurationFixedIpViewState).copy(isActionInProgress = false) }
            }
            // Every result is forwarded to the screen, whether or not it is dismissible.
            notify(it)
        }
    }

    /**
     * Only cancels the write; isActionInProgress is left as it is.
     */
    override fun onStop() {
        executor.cancelExecution()
    }

    /**
     * Starts with default fields, which gives the casts in the other methods the state type they
     * expect.
     */
    override fun initialState(): ViewState =
        AdvancedConfigurationFixedIpViewState(
            fields = AdvancedConfigurationFixedIpFields()
        )
}
