/*
 * Card event naming a node by id and name, together with its network access selection.
 */
package app.node.ui

import app.model.NodeSelection
import cardevent.CardEvent

data class ConnectedDevicesCardEvent(
    val nodeId: String,
    val nodeName: String,
    val networkAccessId: NodeSelection,
) : CardEvent
