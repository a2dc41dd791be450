/*
 * Builds the rows of a node's action sheet from NodeActionItem entries. resolve maps each entry to
 * an IconTextItem or a Toggleable, takes label text from the held Resources and passes loading
 * flags from the entry to the row. When an icon row is clicked, it reports an analytics event
 * first and then notifies the given view model with the matching NodeActionSheetAction. The when
 * is an expression with no else branch, so every NodeActionItem subtype needs a branch here for
 * the code to compile.
 */
package com.galdenix.wifi.ui.node.actionsheet.mapper

import android.content.res.Resources
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionItem
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetAction
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetViewModel
import com.plumewifi.plume.R
import analytics.PodAction
import analytics.AnalyticsEvent.HomeEvent.HomeNodeSettingsSheetEvent.NetworkInformationMoreOption as PodActionEvent
import app.actionsheet.items.ActionItem
import app.actionsheet.items.IconTextItem
import app.actionsheet.items.Toggleable
import app.model.NodeActionState

/**
 * Resources is used only for getString during each resolve call; rows are not cached, so labels
 * are read again each time.
 */
class NodeActionItemResolver(private val resources: Resources) {

    /**
     * The click lambdas capture the viewModel passed in, so a row only ever notifies that
     * instance.
     */
    fun resolve(input: NodeActionItem, viewModel: NodeActionSheetViewModel): ActionItem =
        when (input) {
            is NodeActionItem.Divider -> {
                // A Divider entry becomes the waves-icon row, which reports LocateAndNamePodAction
                // and then notifies LocateAndNamePodsAction.
                IconTextItem(
                    iconResId = R.drawable.ic_node_waves,
                    label = resources.getString(R.string.node_action_sheet_locate_an_name_pods),
                    onItemClicked = {
                        globalAnalyticsReporter().report(PodActionEvent(PodAction.LocateAndNamePodAction.INSTANCE))
                        viewModel.notify(NodeActionSheetAction.LocateAndNamePodsAction.INSTANCE)
                    },
                )
            }

            is NodeActionItem.DeleteNode -> {
                // This highlighted row reports DeletePodAction, then sends
                // NodeDeletedConfirmAction; isLoading follows isDeleteNodePending, so the row
                // shows progress while a delete is pending.
                IconTextItem(
                    iconResId = R.drawable.ic_ui_dismiss,
                    label = resources.getString(R.string.node_action_sheet_delete_pod),
                    highlighted = true,
                    onItemClicked = {
                        globalAnalyticsReporter().report(PodActionEvent(PodAction.DeletePodAction.INSTANCE))
                        viewModel.notify(NodeActionSheetAction.NodeDeletedConfirmAction.INSTANCE)
                    },
                    isLoading = input.isDeleteNodePending,
                )
            }

            is NodeActionItem.RenameNode -> {
                // Reports RenamePodAction, then notifies RenameNodeAction; this row passes no
                // loading state.
                IconTextItem(
                    iconResId = R.drawable.ic_edit,
                    label = resources.getString(R.string.node_action_sheet_rename),
                    onItemClicked = {
                        globalAnalyticsReporter().report(PodActionEvent(PodAction.RenamePodAction.INSTANCE))
                        viewModel.notify(NodeActionSheetAction.RenameNodeAction.INSTANCE)
                    },
                )
            }

            is NodeActionItem.ShowHardwareInfo -> {
                // Same order for hardware info: ViewHardwareInfoAction is reported first, then
                // ShowHardwareInfoAction is sent.
                IconTextItem(
                    iconResId = R.drawable.ic_node_info,
                    label = resources.getString(R.string.node_action_sheet_view_hardware_info),
                    onItemClicked = {
                        globalAnalyticsReporter().report(PodActionEvent(PodAction.ViewHardwareInfoAction.INSTANCE))
                        viewModel.notify(NodeActionSheetAction.ShowHardwareInfoAction.INSTANCE)
                    },
                )
            }

            is NodeActionItem.ToggleEthernetPortMode -> {
                // The toggle sends no analytics event. Checking it sends EnableNodeAction and
                // unchecking it sends DisableNodeAction. It is checked while the port mode is
                // NoAction (enabled) and shows as indeterminate while a port state request runs.
                Toggleable(
                    label = resources.getString(
                        R.string.node_action_sheet_ethernet_port_enablment_title
                    ),
                    secondaryLabel = resources.getString(
                        R.string.node_action_sheet_ethernet_port_enablment_description
                    ),
                    isChecked = input.portMode == NodeActionState.NoAction.INSTANCE,
                    onItemChecked = { isChecked ->
                        viewModel.notify(
                            if (isChecked) NodeActionSheetAction.EnableNodeAction.INSTANCE
                            else NodeActionSheetAction.DisableNodeAction.INSTANCE
                        )
                    },
                    isLoading = input.isUpdating,
                )
            }
        }
}
