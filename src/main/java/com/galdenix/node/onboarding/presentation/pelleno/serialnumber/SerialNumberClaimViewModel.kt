/*
 * Drives the serial-number claim screen by turning user input and claim outcomes into state
 * changes, one-off commands and navigation. Every handler edits the shared SerialNumberClaimState
 * through updateState, so the flags stay in step across calls. onInputSerialNumber and
 * onTextChange run while typing and toggle the submit and error flags. onSubmitSerialNumber checks
 * the pattern, starts the claim and maps each result to a state change, a notify command,
 * notifyError or navigation. The overlay raised for a node already claimed by another user stays
 * up until onDismissClaimNodeAction clears it.
 */
package com.galdenix.node.onboarding.presentation.pelleno.serialnumber

import app.valranor.contract.ErrorState
import nodecontext.AddNodesContext
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.model.NodeClaimingDomainException
import com.galdenix.onboarding.domain.usecase.ClaimNodeUseCase
import app.navigation.state.SupportCommand
import app.support.SupportContact
import contactsupport.ContactSupportMethodDomainToPresentationMapper
import presentation.destinations2.AddNodePresentationDestination
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import variants.VariantB
import onboarding.claim.NodeClaimingResult
import app.vallato.VallaToRequestDomainModel
import app.zendelin.SerialNumberClaimViewState as SerialNumberClaimState
import serialnumber.SerialNumberPatterns
import app.valranor.contract.ViewState

class SerialNumberClaimViewModel(
    private val vallaToNodeUseCase: ClaimNodeUseCase,
    private val contactSupportMethodDomainToPresentationMapper: ContactSupportMethodDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    /**
     * The screen opens from a default-constructed state, so every flag starts at that class's
     * defaults.
     */
    override fun initialState(): ViewState = SerialNumberClaimState()

    fun onSubmitSerialNumber(
        serialNumber: String,
        workMobility: Boolean,
        addNodesContext: AddNodesContext
    ) {
        // The pattern check runs before any state change or use case call. A mismatch only raises
        // the error flag and returns, so no progress is shown and no request is made.
        if (!SerialNumberPatterns.serialNumberRegex.matches(serialNumber)) {
            updateState { lastState: SerialNumberClaimState ->
                lastState.copy(showSerialNumberError = true)
            }
            return
        }
        // Submission is disabled and progress shown before the claim starts, so the screen
        // reflects a pending claim while the use case runs.
        updateState { lastState: SerialNumberClaimState ->
            lastState.copy(canSubmitSerialNumber = false, showClaimingProgress = true)
        }
        // Domain claim failures arrive in onSuccess as NodeClaimingResult.Failure. onError resets
        // the same two flags and passes its exception to notifyError unchanged.
        start(
            useCase = vallaToNodeUseCase,
            value = VallaToRequestDomainModel(serialNumber = serialNumber),
            onSuccess = { result ->
                updateState { lastState: SerialNumberClaimState ->
                    lastState.copy(canSubmitSerialNumber = true, showClaimingProgress = false)
                }
                when (result) {
                    is NodeClaimingResult.Failure -> when (result.nodeClaimingException) {
                        // This case sets a state flag and also sends a command carrying the node
                        // id.
                        NodeClaimingDomainException.NodeClaimedByAnotherUser -> {
                            updateState { lastState: SerialNumberClaimState ->
                                lastState.copy(showErrorOverlay = true)
                            }
                            notify(
                                SupportCommand.ShowNodeAlreadyClaimedCommand(id = result.nodeId)
                            )
                        }

                        // An invalid node type reuses the same flag as a pattern mismatch, so
                        // onTextChange clears it the same way.
                        NodeClaimingDomainException.InvalidNodeType -> {
                            updateState { lastState: SerialNumberClaimState ->
                                lastState.copy(showSerialNumberError = true)
                            }
                        }

                        // Contact support is offered only when the mapped contact is a
                        // SupportContact.SupportOption.
                        NodeClaimingDomainException.TooManyNodesClaimed -> {
                            // The mapped contact is reused both as the dialog's contact and as the
                            // test that enables its support option.
                            val contactSupport =
                                contactSupportMethodDomainToPresentationMapper.toPresentation(result.contactSupport)
                            notify(
                                SupportCommand.ClaimNodeFailedDialogCommand(
                                    nodeId = result.nodeId,
                                    contactSupport = contactSupport,
                                    isContactSupportEnabled = contactSupport is SupportContact.SupportOption
                                )
                            )
                        }

                        is NodeClaimingDomainException.UnknownApiError -> {
                            // Unlike onError, this wraps the domain exception in
                            // SerialNumberClaimPresentationException before reporting it.
                            notifyError(
                                SerialNumberClaimPresentationException(
                                    throwable = result.nodeClaimingException
                                )
                            )
                        }
                    }

                    is NodeClaimingResult.Success -> {
                        // workMobility picks the destination. When true, the flow goes to
                        // AddNodePresentationDestination with addNodesContext passed through. When
                        // false, it goes to VariantB.INSTANCE.
                        navigate(
                            destination = if (workMobility) {
                                AddNodePresentationDestination(addNodesContext = addNodesContext)
                            } else {
                                VariantB.INSTANCE
                            }
                        )
                    }
                }
            },
            onError = { exception ->
                updateState { lastState: SerialNumberClaimState ->
                    lastState.copy(canSubmitSerialNumber = true, showClaimingProgress = false)
                }
                notifyError(exception)
            }
        )
    }

    /**
     * The setup-options button: the other setup options with the screen's arguments, as
     * `onboarding.actions.ClickDelegate` passes them.
     */
    fun onSetupOptionsClicked(addNodesContext: AddNodesContext, isAddNodesFlow: Boolean, showAdvancedConfiguration: Boolean) = navigate(
        presentation.destinations2.OtherSetupOptionsPresentationDestination(isAddNodesFlow, addNodesContext, showAdvancedConfiguration)
    )

    /**
     * Clears the overlay that only the NodeClaimedByAnotherUser branch sets.
     */
    fun onDismissClaimNodeAction() {
        updateState { lastState: SerialNumberClaimState ->
            lastState.copy(showErrorOverlay = false)
        }
    }

    /**
     * Only blankness is checked here. "   " leaves submit disabled and "A1" enables it, even if
     * "A1" later fails the pattern check in onSubmitSerialNumber.
     */
    fun onInputSerialNumber(serialNumber: String) {
        updateState { lastState: SerialNumberClaimState ->
            lastState.copy(canSubmitSerialNumber = serialNumber.isNotBlank())
        }
    }

    /**
     * Any edit hides the serial-number error, whether a pattern mismatch or InvalidNodeType raised
     * it.
     */
    fun onTextChange() {
        updateState { lastState: SerialNumberClaimState ->
            lastState.copy(showSerialNumberError = false)
        }
    }
}
