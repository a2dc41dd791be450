/*
 * Holds the list of node actions the action sheet shows.
 */
package app.ui.nodeactionsheet2

import app.valranor.contract.ViewState
import com.galdenix.wifi.presentation.node.actionsheet.NodeActionItem

data class NodeActionSheetViewState(
    val actions: List<NodeActionItem>,
) : ViewState
