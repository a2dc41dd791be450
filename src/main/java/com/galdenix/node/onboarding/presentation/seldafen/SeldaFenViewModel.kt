/*
 * Runs a node-onboarding screen. On start it starts claiming a node and, at the same time, looks
 * up that node's advanced configuration. It then writes the configuration and reports progress
 * through the status held in SeldaFenState. The status moves from Initial to SearchingForNode,
 * then ApplyingConfiguration, and ends at ConfigurationApplied or ConfigurationFailed. The two
 * CancellableTask fields are set in onFragmentStart, cancelled by the result and error handlers,
 * and cancelled again in onFragmentStop. A flag lets the lookup result silence the delayed "still
 * looking" hint. Claiming failures become notifications, navigation or errors.
 */
package com.galdenix.node.onboarding.presentation.seldafen

import advancedsetupmodel.SeldaFenState
import advancedsetupmodel.ConfigurationNotFoundDestination
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteAdvancedNodeConfigurationExecutor
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteConfigurationState
import onboarding.claim.ConfigurationLookupResult
import com.galdenix.onboarding.domain.model.NodeClaimingDomainException
import onboarding.claim.NodeClaimingOutcome as NodeClaimingResponseDomainModel
import com.galdenix.onboarding.domain.usecase.GetConnectableClaimedNodeUseCase
import com.galdenix.onboarding.domain.usecase.GetNodeTypeSelectionUseCase
import com.galdenix.onboarding.domain.usecase.StartNodeClaimingUseCase
import support.SupportInformationDomainModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import app.navigation.state.SupportCommand as AdvancedSetupCommand
import contactsupport.ContactSupportMethodDomainToPresentationMapper
import contactus.presentation.ContactUsOptionMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.util2.ViewUtils
import app.common.navigation.GlobalPresentationDestination as GlobalDestination
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.node.domain.NodeConfiguration as AdvancedNodeConfiguration
import app.onboarding.mapping2.SelectedNodeTypeToStateMapper
import app.support.SupportContact
import app.domain.repository.CancellableTask
import app.valranor.contract.ErrorState
import com.galdenix.node.onboarding.presentation.seldafen.SeldaFenState as SeldaFenStatus

/**
 * The general exception mapper goes to BaseViewModel and is also used directly by
 * handleStartNodeClaimingError.
 */
class SeldaFenViewModel(
    private val startNodeClaimingUseCase: StartNodeClaimingUseCase,
    private val getConnectableClaimedNodeUseCase: GetConnectableClaimedNodeUseCase,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val getNodeTypeSelectionUseCase: GetNodeTypeSelectionUseCase,
    private val contactUsDomainToPresentationMapper: ContactUsOptionMapper,
    private val selectedNodeTypeDomainToPresentationMapper: SelectedNodeTypeToStateMapper,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    private val writeAdvancedNodeConfigurationExecutor: WriteAdvancedNodeConfigurationExecutor,
    private val contactSupportMethodDomainToPresentationMapper: ContactSupportMethodDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger
) : BaseViewModel<SeldaFenState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper,
) {

    /**
     * This value holds only until onFragmentStart replaces the whole state with SearchingForNode.
     */
    override fun initialState() = SeldaFenState(SeldaFenStatus.Initial)

    /**
     * Null until onFragmentStart runs; handleNodeFound, handleConnectableClaimedNodeError and
     * onFragmentStop all cancel it through the safe call.
     */
    private var connectableClaimedNodeJob: CancellableTask? = null
    /**
     * Only onFragmentStop cancels this job; a claiming result does not stop it.
     */
    private var startNodeClaimingJob: CancellableTask? = null
    /**
     * Starts true and is cleared only in handleNodeFound; onFragmentStart does not reset it, so
     * once cleared it stays false for this view model.
     */
    private var lookingForPodMessageEnabled = true

    /**
     * Each start kicks off four independent pieces of work: the node type query, the delayed hint,
     * node claiming and the configuration lookup.
     */
    override fun onFragmentStart() {
        // A fresh state is built instead of a copy, so any earlier mode is replaced; the node type
        // success below writes mode back with copy.
        updateState { SeldaFenState(SeldaFenStatus.SearchingForNode) }
        getUseCaseExecutor().execute(
            useCase = getNodeTypeSelectionUseCase,
            onSuccess = { nodeType ->
                val selectedNodeType = selectedNodeTypeDomainToPresentationMapper.toPresentation(nodeType)
                updateState { lastState -> lastState.copy(mode = selectedNodeType) }
            },
            onError = ::notifyError
        )
        // Shows a hint when no node has been found before the timeout.
        ViewUtils.launchDelayed(this, LOOKING_FOR_POD_TIME_OUT) {
            // The flag is read when the timer fires, not when it is scheduled. A node found at 30
            // s therefore suppresses the hint due at 90 s.
            if (lookingForPodMessageEnabled) {
                notify(AdvancedSetupCommand.StillLookingForPodCommand)
            }
        }
        // Claiming and lookup run at the same time; their handles are kept so they can be
        // cancelled.
        startNodeClaimingJob = start(
            useCase = startNodeClaimingUseCase,
            onSuccess = ::onClaimingResult,
            onError = ::handleStartNodeClaimingError
        )
        // Lookup results and errors both cancel this job first, so it reports at most once before
        // being stopped.
        connectableClaimedNodeJob = start(
            useCase = getConnectableClaimedNodeUseCase,
            onSuccess = ::handleNodeFound,
            onError = ::handleConnectableClaimedNodeError,
        )
    }

    /**
     * Runs on demand; the support information is turned into a ContactUsCommand, and a failure
     * goes to notifyError.
     */
    fun fetchSupportNumber() {
        getUseCaseExecutor().execute(
            useCase = getSupportInformationUseCase,
            onSuccess = ::notifyContactUsCommand,
            onError = ::notifyError
        )
    }

    /**
     * Set from outside this class; copy keeps mode and changes only the status, true to
     * ConfigurationApplied and false to ConfigurationFailed.
     */
    fun enableNextButton(isEnabled: Boolean) {
        if (isEnabled) {
            updateState { lastState -> lastState.copy(state = SeldaFenStatus.ConfigurationApplied) }
        } else {
            updateState { lastState -> lastState.copy(state = SeldaFenStatus.ConfigurationFailed) }
        }
    }

    private fun notifyContactUsCommand(support: SupportInformationDomainModel) {
        val contactMethod = contactUsDomainToPresentationMapper.toPresentation(support)
        notify(AdvancedSetupCommand.ContactUsCommand(contactMethod))
    }

    private fun handleNodeFound(advancedNodeConfigLookup: ConfigurationLookupResult) {
        // Cancels the lookup and clears the hint flag before branching, so both Found and NotFound
        // stop the hint.
        connectableClaimedNodeJob?.cancel()
        lookingForPodMessageEnabled = false
        when (advancedNodeConfigLookup) {
            is ConfigurationLookupResult.Found -> {
                // A configuration with nothing to write never enters ApplyingConfiguration and
                // goes straight to the ConfigurationFailed status.
                if (shouldSkipConfiguration(advancedNodeConfigLookup.configuration)) {
                    enableNextButtonOnConfigurationFailure()
                } else {
                    // The status is set before the write starts; the executor's callback then
                    // decides what follows.
                    updateState { lastState -> lastState.copy(state = SeldaFenStatus.ApplyingConfiguration) }
                    writeAdvancedNodeConfigurationExecutor.execute(
                        advancedNodeConfigLookup.configuration,
                        getUseCaseExecutor(),
                    ) { configurationDialogCommand ->
                        when (configurationDialogCommand) {
                            // Success, Failed and Idle (the write's other Bluetooth failures) all set the ConfigurationFailed
                            // status; only Cancelled and NewPinGenerated are forwarded as
                            // notifications.
                            WriteConfigurationState.Success -> enableNextButtonOnConfigurationFailure()
                            // Forwarding the command without updating state leaves the status at
                            // ApplyingConfiguration.
                            WriteConfigurationState.Cancelled -> notify(
                                configurationDialogCommand
                            )

                            WriteConfigurationState.Failed -> enableNextButtonOnConfigurationFailure()
                            is WriteConfigurationState.NewPinGenerated -> notify(
                                configurationDialogCommand
                            )

                            WriteConfigurationState.Idle -> enableNextButtonOnConfigurationFailure()
                        }
                    }
                }
            }

            ConfigurationLookupResult.NotFound -> {
                // The status stays SearchingForNode because navigation replaces the screen
                // instead.
                navigate(ConfigurationNotFoundDestination)
            }
        }
    }

    /**
     * Every write outcome handled here, and the skip case, ends in ConfigurationFailed; copy keeps
     * mode.
     */
    private fun enableNextButtonOnConfigurationFailure() {
        updateState { lastState -> lastState.copy(state = SeldaFenStatus.ConfigurationFailed) }
    }

    private fun shouldSkipConfiguration(advancedNodeConfiguration: AdvancedNodeConfiguration): Boolean {
        // Configuration is skipped only when pppoe, staticIpv4 and uplink are all null; any
        // one non-null value triggers a write.
        return advancedNodeConfiguration.pppoe == null && advancedNodeConfiguration.staticIpv4 == null && advancedNodeConfiguration.uplink == null
    }

    /**
     * Success does nothing, because screen progress comes from the lookup path; BluetoothFailure
     * closes the flow through the global destination.
     */
    private fun onClaimingResult(nodeClaimingOutcome: NodeClaimingResponseDomainModel) {
        when (nodeClaimingOutcome) {
            is NodeClaimingResponseDomainModel.BluetoothFailure -> navigate(GlobalDestination.CloseDestination)
            is NodeClaimingResponseDomainModel.Failure -> {
                // InvalidNodeType and UnknownApiError send the domain exception to notifyError;
                // any other exception type falls into else and produces no feedback.
                when (nodeClaimingOutcome.nodeClaimingException) {
                    NodeClaimingDomainException.InvalidNodeType -> notifyError(
                        nodeClaimingOutcome.nodeClaimingException
                    )

                    NodeClaimingDomainException.NodeClaimedByAnotherUser -> {
                        // The node id is passed along so the command can name which node is
                        // already claimed.
                        notify(AdvancedSetupCommand.ShowNodeAlreadyClaimedCommand(nodeClaimingOutcome.nodeId))
                    }

                    NodeClaimingDomainException.TooManyNodesClaimed -> {

                        // isContactOption is true only when the mapped method is a
                        // SupportContact.SupportOption; it travels with the dialog command.
                        val contactSupportMethod = contactSupportMethodDomainToPresentationMapper.toPresentation(nodeClaimingOutcome.contactSupport)
                        val isContactOption =
                            contactSupportMethod is SupportContact.SupportOption

                        notify(
                            AdvancedSetupCommand.ClaimNodeFailedDialogCommand(
                                nodeClaimingOutcome.nodeId, contactSupportMethod, isContactOption
                            )
                        )
                    }

                    is NodeClaimingDomainException.UnknownApiError -> {
                        notifyError(nodeClaimingOutcome.nodeClaimingException)
                    }

                    else -> {}
                }
            }

            is NodeClaimingResponseDomainModel.Success -> {}
        }
    }

    private fun handleStartNodeClaimingError(domainException: DomainException) {
        // Maps to the presentation form before notifying, whereas
        // handleConnectableClaimedNodeError passes the raw domain exception.
        notifyError(generalDomainToPresentationExceptionMapper.toPresentation(domainException))
    }

    private fun handleConnectableClaimedNodeError(domainException: DomainException) {
        // Cancels the lookup so a failed lookup delivers nothing further; the claiming job keeps
        // running.
        connectableClaimedNodeJob?.cancel()
        notifyError(domainException)
    }

    companion object {
        /**
         * In milliseconds, so 90 s after onFragmentStart.
         */
        private const val LOOKING_FOR_POD_TIME_OUT = 90000L
    }

    override fun onFragmentStop() {
        // Cancels both jobs; a later onFragmentStart creates new ones and overwrites these
        // handles.
        startNodeClaimingJob?.cancel()
        connectableClaimedNodeJob?.cancel()
    }
}
