/*
 * Turns each node action input into an action sheet item with an icon, a title looked up through
 * the held Resources, and a click callback that sends the matching NodeActionEvent to the given
 * view model. Rename, view hardware info and locate pods become normal items, while delete becomes
 * a sensitive item marked as highlighted.
 */
package com.galdenix.wifi.ui.node.actionsheet.mapper

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetViewModel
import com.plumewifi.plume.R
import nodeaction.NodeActionEvent
import nodeaction.NodeActionInput

/**
 * Resources is kept only to look up title strings, so titles follow the configuration those
 * Resources were created for.
 */
class NodeActionItemPresentationToUiMapper(private val resources: Resources) {

    /**
     * Builds a new item on each call, and its callback captures the view model passed here, so a
     * click notifies that view model even if a later call passes a different one.
     */
    fun toUi(
        input: NodeActionInput,
        viewModel: NodeActionSheetViewModel
    ): ActionSheetItem.ItemType = when (input) {

        is NodeActionInput.Rename -> ActionSheetItem.ItemType.NormalItem(
            iconResource = R.drawable.ic_edit,
            title = resources.getString(R.string.node_action_sheet_rename),
            { viewModel.notify(NodeActionEvent.Rename) }
        )

        is NodeActionInput.ViewHardwareInfo -> ActionSheetItem.ItemType.NormalItem(
            iconResource = R.drawable.ic_up_arrow,
            title = resources.getString(R.string.node_action_sheet_view_hardware_info),
            { viewModel.notify(NodeActionEvent.ViewHardwareInfo) }
        )

        is NodeActionInput.LocatePods -> ActionSheetItem.ItemType.NormalItem(
            iconResource = R.drawable.ic_node_waves,
            title = resources.getString(R.string.node_action_sheet_locate_an_name_pods),
            { viewModel.notify(NodeActionEvent.LocatePods) }
        )

        is NodeActionInput.Delete -> ActionSheetItem.ItemType.SensitiveItem(
            iconResource = R.drawable.ic_ui_dismiss,
            title = resources.getString(R.string.node_action_sheet_delete_pod),
            isHighlighted = true
        ) { viewModel.notify(NodeActionEvent.Delete) }
    }
}
