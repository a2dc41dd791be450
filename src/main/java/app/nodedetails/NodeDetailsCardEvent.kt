/*
 * Card event that carries the identifier of one node.
 */
package app.nodedetails

import cardevent.CardEvent

data class NodeDetailsCardEvent(val nodeId: String) : CardEvent
