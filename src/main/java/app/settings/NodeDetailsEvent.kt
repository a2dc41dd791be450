/*
 * Event carrying a node id, compared by value: equals and hashCode use only the id, and toString
 * prints it.
 */
package app.settings

import event.BaseEvent

class NodeDetailsEvent(
    val nodeId: String
) : BaseEvent() {

    override fun toString() = "NodeDetailsEvent(nodeId=$nodeId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeDetailsEvent) return false
        return nodeId == other.nodeId
    }

    override fun hashCode() = nodeId.hashCode()
}
