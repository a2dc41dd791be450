/*
 * Row types for a node's action sheet; ToggleEthernetPortMode and DeleteNode also carry the busy
 * flag that the view model sets while its request runs.
 */
package com.galdenix.wifi.presentation.node.actionsheet

import app.model.EthernetPortMode

sealed class NodeActionItem {
    data class ToggleEthernetPortMode(
        val nodeId: String,
        val portMode: EthernetPortMode,
        val isUpdating: Boolean
    ) : NodeActionItem()

    data class DeleteNode(val nodeId: String, val isDeleteNodePending: Boolean) : NodeActionItem()

    data class RenameNode(val nodeId: String) : NodeActionItem()

    data class ShowHardwareInfo(val nodeId: String) : NodeActionItem()

    object Divider : NodeActionItem()
}
