/*
 * Card event carrying the trademark URL, which ViewClickListener sends for type 0; two events are
 * equal and hash alike exactly when their URLs are equal.
 */
package app.settings

import cardevent.CardEvent

class ExtraSupportTrademarkEvent(
    val trademarkUrl: String
) : CardEvent {

    override fun toString() = "ExtraSupportTrademarkEvent(trademarkUrl=$trademarkUrl)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraSupportTrademarkEvent) return false
        return trademarkUrl == other.trademarkUrl
    }

    override fun hashCode() = trademarkUrl.hashCode()
}
