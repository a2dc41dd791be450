/*
 * Event carrying a buy-node URL string; equality and hashing depend only on that URL, and toString
 * prints it.
 */
package app.settings

import event.BaseEvent

class BuyNodeEvent(
    val buyNodeUrl: String
) : BaseEvent() {

    override fun toString() = "BuyNodeEvent(buyNodeUrl=$buyNodeUrl)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyNodeEvent) return false
        return buyNodeUrl == other.buyNodeUrl
    }

    override fun hashCode() = buyNodeUrl.hashCode()
}
