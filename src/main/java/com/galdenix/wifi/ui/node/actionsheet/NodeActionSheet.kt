/*
 * Shows a dialog sheet of actions for one node and turns view-model output into banners,
 * confirmation dialogs and navigation results. On view creation it reports an analytics event,
 * passes the navigation arguments to NodeActionSheetViewModel, and then observes three streams.
 * notificationState becomes banners, dialogEvents becomes dialogs or a dismissal with a result,
 * and viewState becomes the list of action rows. Confirmation dialogs call back into the same view
 * model, which can then emit further dialog events.
 */
package com.galdenix.wifi.ui.node.actionsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import analytics.NodeDetailsMoreOptionSheet
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetAction
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetViewModel
import com.galdenix.wifi.ui.node.actionsheet.mapper.NodeActionItemResolver
import com.galdenix.wifi.ui.node.model.NodeEthernetPortModeUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import app.ui.nodeactionsheet.NodeActionSheetArgs
import devicelist.mapper.EthernetPortModeMapper
import devicelist.mapper.EthernetPortStateMapper
import ui.state.NodeEthernetStateRequestUiModel

@AndroidEntryPoint
internal class NodeActionSheet : Hilt_NodeActionSheet() {

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive configuration changes of
     * the view.
     */
    override val viewModel: NodeActionSheetViewModel by viewModels()

    /**
     * Carries the node id, the removal and port-enablement capability flags, and the optional
     * current Ethernet port mode.
     */
    private val args: NodeActionSheetArgs by navArgs()

    /**
     * Turns each action presentation model into a row presenter wired to the view model for click
     * handling.
     */
    @Inject
    internal lateinit var nodeActionItemResolver: NodeActionItemResolver

    @Inject
    internal lateinit var nodeEthernetPortModeUiMapper: EthernetPortModeMapper

    @Inject
    internal lateinit var nodeEthernetPortStateRequestUiToPresentationMapper: EthernetPortStateMapper

    override fun onViewCreated(view: View, savedInstances: Bundle?) {
        super.onViewCreated(view, savedInstances)

        globalAnalyticsReporter().report(NodeDetailsMoreOptionSheet.INSTANCE)

        // A missing port mode argument is treated as Disabled before it is mapped, so the view
        // model always receives a mode.
        viewModel.onViewCreated(
            args.supportsNodeRemoval,
            args.nodeId,
            nodeEthernetPortModeUiMapper.map(args.nodeEthernetPortMode ?: NodeEthernetPortModeUiModel.Disabled),
            args.supportsEthernetPortEnablement
        )

        // Clears the dialog window's default background so only the sheet's own layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Each notification state maps to one banner style; NotificationMessage is the case shown
        // as an error banner.
        viewModel.notificationState.observe(this, Observer { notificationState ->
            when (notificationState) {
                is NotificationState.Neutral -> NotificationBanner.NeutralBanner(
                    requireContext(),
                    notificationState.message
                ).show()
                is NotificationState.Progress -> NotificationBanner.ProgressBanner(
                    requireContext(),
                    notificationState.message
                ).show()
                is NotificationState.Success -> NotificationBanner.SuccessBanner(
                    requireContext(),
                    notificationState.message
                ).show()
                is NotificationState.NotificationMessage -> {
                    NotificationBanner.ErrorBanner(
                        requireContext(),
                        notificationState.message
                    ).show()
                }
            }
        })

        viewModel.dialogEvents.observe(
            this,
            Observer { action ->
                when {
                    // Singleton actions are matched by equality with their INSTANCE, and the
                    // remaining branches are tried in order.
                    action == NodeActionSheetAction.HideNodeAction.INSTANCE -> {
                        dialog?.hide()
                    }
                    action == NodeActionSheetAction.NodeDeletedConfirmAction.INSTANCE -> {
                        showDeleteNodeConfirmationDialog()
                    }
                    // These two actions are matched by type, and both return the node id as the
                    // result value under the action's name.
                    action is NodeActionSheetAction.ShowHardwareInfoAction || action is NodeActionSheetAction.RenameNodeAction -> {
                        navigateWithResult(action.actionName, args.nodeId)
                    }
                    (action == NodeActionSheetAction.LocateAndNamePodsAction.INSTANCE
                            || action == NodeActionSheetAction.EthernetPortUpdatedAction.INSTANCE) -> {
                        // For these actions the result value is simply the action name itself,
                        // because no node id is sent back.
                        navigateWithResult(action.actionName, action.actionName)
                    }
                    action == NodeActionSheetAction.NodeDeletedAction.INSTANCE -> {
                        val message = resources.getString(R.string.remove_node_success)
                        // The success notification is built but not emitted anywhere.
                        NotificationState.Success(
                            message
                        )
                        // The result is returned under the deletion action's name, and the sheet
                        // is then dismissed.
                        navigateWithResult(action.actionName, action.actionName)
                    }
                    action == NodeActionSheetAction.DisableNodeAction.INSTANCE -> {
                        confirmEthernetPortDisablement()
                    }
                    action == NodeActionSheetAction.EnableNodeAction.INSTANCE -> {
                        confirmEthernetPortEnablement()
                    }
                }

            })

        // Every new view state rebuilds the whole list of rows rather than patching it.
        viewModel.viewState.observe(this, Observer { viewState ->
            val actionItemPresenters = viewState.actions.map { actionPresentationModel ->
                nodeActionItemResolver.resolve(actionPresentationModel, viewModel)
            }.also {
                // Clearing runs in also, after the new presenters are built, so the old rows are
                // removed just before the new ones are added.
                clearActionItems()
            }
            this.addActionItems(actionItemPresenters)
        })

    }

    private fun confirmEthernetPortDisablement() {
        // Asks for confirmation before disabling the port, and the request carries enabled =
        // false. Both the Cancel button and a dismissal by back press or outside touch call the
        // same cancel handler.
        createDialogOnFragment(
            titleRes = R.string.node_disable_ethernetport_warning_title,
            messageRes = R.string.node_disable_ethernetport_warning_message,
            positiveButtonRes = R.string.node_disable_ethernetport_warning_positive_action_title,
            negativeButtonRes = R.string.cancel_action,
            onPositiveButtonClick = {
                viewModel.onConfirmUpdateNodeEthernetPortState(
                    nodeEthernetPortStateRequestUiToPresentationMapper.map(
                        NodeEthernetStateRequestUiModel(
                            args.nodeId,
                            false
                        )
                    )
                )
            },
            onNegativeButtonClick = {
                viewModel.onCancelNodeEthernetPortUpdateAction()
            },
            onCancelListener = {
                viewModel.onCancelNodeEthernetPortUpdateAction()
            }
        )
    }

    private fun confirmEthernetPortEnablement() {
        // Mirrors the disable flow but sends enabled = true and uses the enable warning texts.
        createDialogOnFragment(
            titleRes = R.string.node_enable_ethernetport_warning_title,
            messageRes = R.string.node_enable_ethernetport_warning_message,
            positiveButtonRes = R.string.node_enable_ethernetport_warning_positive_action_title,
            negativeButtonRes = R.string.cancel_action,
            onPositiveButtonClick = {
                viewModel.onConfirmUpdateNodeEthernetPortState(
                    nodeEthernetPortStateRequestUiToPresentationMapper.map(
                        NodeEthernetStateRequestUiModel(
                            args.nodeId,
                            true
                        )
                    )
                )
            },
            onNegativeButtonClick = {
                viewModel.onCancelNodeEthernetPortUpdateAction()
            },
            onCancelListener = {
                viewModel.onCancelNodeEthernetPortUpdateAction()
            }
        )
    }

    private fun showDeleteNodeConfirmationDialog() {
        val message = requireContext().getString(R.string.node_details_alert_delete_node_message)

        // Only the positive button has a handler, which asks the view model to delete this node.
        // The message is resolved to a string here, while the title and buttons are passed as
        // resource ids.
        createDialogOnFragment(
            message = message,
            titleRes = R.string.node_details_alert_delete_node_title,
            positiveButtonRes = R.string.node_details_alert_delete_node_positive_button,
            negativeButtonRes = R.string.cancel_action,
            positiveButtonTextColorRes = R.color.node_delete_positive_button_color,
            onPositiveButtonClick = { viewModel.deleteNode(args.nodeId) }
        )
    }


    private fun navigateWithResult(action: String, nodeId: String) {
        // The result is stored under the action name as key before dismiss, so it is set while
        // this destination is still active.
        setNavigationResult(action, nodeId)
        dismiss()
    }
}
