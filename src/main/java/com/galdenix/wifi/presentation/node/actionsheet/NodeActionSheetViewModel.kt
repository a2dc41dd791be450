/*
 * Drives a node's action sheet: onViewCreated loads the modify-nodes capabilities and asks the
 * resolver for the action rows, which become the state's actions list. deleteNode and
 * onConfirmUpdateNodeEthernetPortState each flag their matching row as busy, run a use case
 * through useCaseExecutor, then clear the flag and either emit a one-off action with notify or
 * pass the failure to notifyError. Every change goes through updateState as a copy of the last
 * state, and rows are data classes replaced with copy rather than changed in place. The list
 * starts empty, so busy-flag updates made before onViewCreated's result arrives match no rows and
 * change nothing.
 */
package com.galdenix.wifi.presentation.node.actionsheet

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.node.usecase.DeleteNodeUseCase
import com.galdenix.wifi.domain.node.usecase.GetModifyNodesCapabilitiesUseCase
import com.galdenix.wifi.domain.node.usecase.UpdateNodeEthernetPortStateUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.node.mapper.EthernetPortModeMapper as NodeEthernetPortModeDomainToPresentationMapper
import app.node.mapper.NodeEthernetPortModeMapper as NodeEthernetPortStateRequestPresentationToDomainMapper
import app.model.EthernetPortMode
import app.model.NodeEthernetPortStateRequestPresentationModel
import resolver.NodeActionItemTypesResolver
import app.tracing.Logger2
import app.ui.nodeactionsheet2.NodeActionSheetViewState

class NodeActionSheetViewModel(
    private val modifyNodesCapabilitiesUseCase: GetModifyNodesCapabilitiesUseCase,
    private val deleteNodeUseCase: DeleteNodeUseCase,
    private val nodeActionItemTypesResolver: NodeActionItemTypesResolver,
    private val updateNodeEthernetPortStateUseCase: UpdateNodeEthernetPortStateUseCase,
    nodeEthernetPortModeDomainToPresentationMapper: NodeEthernetPortModeDomainToPresentationMapper,
    private val nodeEthernetPortStateRequestPresentationToDomainMapper: NodeEthernetPortStateRequestPresentationToDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<NodeActionSheetViewState, NodeActionSheetAction>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): NodeActionSheetViewState {
        // With no rows, the sheet has nothing to show until the capabilities use case in
        // onViewCreated succeeds.
        return NodeActionSheetViewState(emptyList())
    }

    /**
     * The nodeId is only handed to the use case; the pending flag is set on every DeleteNode row,
     * whatever nodeId that row holds.
     */
    fun deleteNode(nodeId: String) {
        updateState { lastState ->
            lastState.copy(
                actions = lastState.actions.map { action ->
                    if (action is NodeActionItem.DeleteNode) {
                        // This runs before execute, so the state shows the delete as in flight for
                        // as long as the use case runs.
                        action.copy(isDeleteNodePending = true)
                    } else {
                        action
                    }
                }
            )
        }
        // The arguments are the use case, its input, a success callback and a failure callback;
        // both callbacks reset the same flag that was set above.
        useCaseExecutor.execute(
            deleteNodeUseCase,
            nodeId,
            {
                // Success emits the event first, then clears the pending flag. On failure the flag
                // is cleared before the error is reported.
                notify(NodeActionSheetAction.NodeDeletedAction.INSTANCE)
                updateState { lastState ->
                    lastState.copy(
                        actions = lastState.actions.map { action ->
                            if (action is NodeActionItem.DeleteNode) {
                                action.copy(isDeleteNodePending = false)
                            } else {
                                action
                            }
                        }
                    )
                }
            },
            { domainException ->
                updateState { lastState ->
                    lastState.copy(
                        actions = lastState.actions.map { action ->
                            if (action is NodeActionItem.DeleteNode) {
                                action.copy(isDeleteNodePending = false)
                            } else {
                                action
                            }
                        }
                    )
                }
                notifyError(domainException)
            }
        )
    }

    // Re-emits the current state unchanged
    fun onCancelNodeEthernetPortUpdateAction() = updateState { lastState -> lastState }

    /**
     * The presentation request is mapped to its domain form for the use case, and its mode is kept
     * to update the row on success without reloading the capabilities.
     */
    fun onConfirmUpdateNodeEthernetPortState(ethernetPortStateRequest: NodeEthernetPortStateRequestPresentationModel) {
        updateState { lastState ->
            lastState.copy(
                actions = lastState.actions.map { action ->
                    when (action) {
                        is NodeActionItem.ToggleEthernetPortMode -> action.copy(isUpdating = true)
                        else -> action
                    }
                }
            )
        }
        // The ToggleEthernetPortMode row is already marked updating when the mapped request is
        // passed here.
        useCaseExecutor.execute(
            updateNodeEthernetPortStateUseCase,
            nodeEthernetPortStateRequestPresentationToDomainMapper.map(ethernetPortStateRequest),
            {
                // On success the requested mode is written into the row; for example, a row with
                // portMode X and a request for mode Y becomes portMode Y with isUpdating false.
                updateState { lastState ->
                    lastState.copy(
                        actions = lastState.actions.map { action ->
                            when (action) {
                                is NodeActionItem.ToggleEthernetPortMode -> action.copy(
                                    portMode = ethernetPortStateRequest.mode,
                                    isUpdating = false
                                )

                                else -> action
                            }
                        }
                    )
                }
                // This event comes after the state already holds the new mode, the reverse of
                // deleteNode, where the event comes before the flag is cleared.
                notify(NodeActionSheetAction.EthernetPortUpdatedAction.INSTANCE)
            }, { domainException ->
                updateState { lastState ->
                    lastState.copy(
                        actions = lastState.actions.map { action ->
                            when (action) {
                                is NodeActionItem.ToggleEthernetPortMode -> action.copy(isUpdating = false)
                                else -> action
                            }
                        }
                    )
                }
                // The updating flag is cleared first and portMode is left as it was, so the row
                // keeps showing the mode it had before the request.
                notifyError(domainException)
            })
    }

    /**
     * All four arguments go straight to the resolver together with the loaded capabilities; which
     * rows appear is decided there, not here.
     */
    fun onViewCreated(
        canDeleteNode: Boolean,
        nodeId: String,
        nodeEthernetPortMode: EthernetPortMode,
        canToggleEthernetPort: Boolean
    ) {
        // This execute call passes no input, only the success and failure callbacks; a failure
        // goes directly to notifyError.
        useCaseExecutor.execute(modifyNodesCapabilitiesUseCase, { modifyNodesCapabilities ->
            val actions = nodeActionItemTypesResolver.resolve(
                modifyNodesCapabilities,
                canDeleteNode,
                nodeId,
                nodeEthernetPortMode,
                canToggleEthernetPort
            )
            // The whole list is replaced, so any isUpdating or isDeleteNodePending flag set on
            // earlier rows is dropped.
            updateState { lastState ->
                lastState.copy(actions = actions)
            }
        }, ::notifyError)
    }
}
