package com.galdenix.wifi.ui.node.actionsheet.mapper

import android.content.res.Resources
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionItem
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetAction
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetViewModel
import com.plumewifi.plume.R
import analytics.PodAction
import analytics.PodActionEvent
import app.actionsheet.items.ActionItem
import app.actionsheet.items.IconTextItem
import app.actionsheet.items.LoadingIconTextItem
import app.actionsheet.items.ToggleItem
import app.model.NodeActionState

/**
 * Maps each presentation-layer action entry to a concrete action-sheet row. Labels are read from
 * the Resources given here, so they follow that object's locale and configuration.
 */
class NodeActionItemResolver(private val resources: Resources) {

    /**
     * The when is exhaustive over NodeActionItem, so adding a subtype will not compile until it
     * gets a row here. Click handlers report the analytics event before notifying the view model.
     */
    fun resolve(input: NodeActionItem, viewModel: NodeActionSheetViewModel): ActionItem =
        when (input) {
            is NodeActionItem.Divider -> {
                IconTextItem(
                    drawableRes = R.drawable.ic_node_waves,
                    labelText = resources.getString(R.string.node_action_sheet_locate_an_name_pods),
                    onItemClicked = {
                        globalAnalyticsReporter().report(PodActionEvent(PodAction.LocateAndNamePodAction))
                        viewModel.notify(NodeActionSheetAction.LocateAndNamePodsAction)
                    },
                )
            }

            is NodeActionItem.DeleteNode -> {
                // Delete is drawn in red and shows an indeterminate spinner while the deletion is
                // pending. Taps still reach the view model during that time, so confirmation must
                // tolerate repeats.
                LoadingIconTextItem(
                    drawableRes = R.drawable.ic_ui_dismiss,
                    labelText = resources.getString(R.string.node_action_sheet_delete_pod),
                    isTextRedded = true,
                    onItemClicked = {
                        globalAnalyticsReporter().report(PodActionEvent(PodAction.DeletePodAction))
                        viewModel.notify(NodeActionSheetAction.NodeDeletedConfirmAction)
                    },
                    isIndeterminate = input.isDeleteNodePending,
                )
            }

            is NodeActionItem.RenameNode -> {
                IconTextItem(
                    drawableRes = R.drawable.ic_edit,
                    labelText = resources.getString(R.string.node_action_sheet_rename),
                    onItemClicked = {
                        globalAnalyticsReporter().report(PodActionEvent(PodAction.RenamePodAction))
                        viewModel.notify(NodeActionSheetAction.RenameNodeAction)
                    },
                )
            }

            is NodeActionItem.ShowHardwareInfo -> {
                IconTextItem(
                    drawableRes = R.drawable.ic_node_info,
                    labelText = resources.getString(R.string.node_action_sheet_view_hardware_info),
                    onItemClicked = {
                        globalAnalyticsReporter().report(PodActionEvent(PodAction.ViewHardwareInfoAction))
                        viewModel.notify(NodeActionSheetAction.ShowHardwareInfoAction)
                    },
                )
            }

            is NodeActionItem.ToggleEthernetPortMode -> {
                // The toggle sends no analytics event. Checking it sends EnableNodeAction and
                // unchecking it sends DisableNodeAction. It shows as indeterminate only while the
                // port mode is ActionInProgress.
                ToggleItem(
                    labelText = resources.getString(
                        R.string.node_action_sheet_ethernet_port_enablment_title
                    ),
                    descriptionText = resources.getString(
                        R.string.node_action_sheet_ethernet_port_enablment_description
                    ),
                    isToggled = input.isUpdating,
                    onToggleChecked = { isChecked ->
                        viewModel.notify(
                            if (isChecked) NodeActionSheetAction.EnableNodeAction
                            else NodeActionSheetAction.DisableNodeAction
                        )
                    },
                    isIndeterminate = input.portMode == NodeActionState.ActionInProgress,
                )
            }
        }
}
