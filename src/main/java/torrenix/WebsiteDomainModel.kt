/*
 * A website entry with a name, HostAddressType, DomainEventType, source and creation time in
 * milliseconds. It is the element type of the websites list in TorreNixHostAddressDomainModel.
 * Equality and hash cover all five fields in the same order.
 */
package torrenix

import com.galdenix.torrenix.domain.model.hostaddress.HostAddressType
import app.dorreren.DomainEventType

class WebsiteDomainModel(
    val name: String,
    val type: HostAddressType,
    val eventType: DomainEventType,
    val source: String,
    val createdAtInMilliseconds: Long
) {

    override fun toString(): String  = "WebsiteDomainModel(name=$name, type=$type, eventType=$eventType, source=$source, createdAtInMilliseconds=$createdAtInMilliseconds)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only WebsiteDomainModel passes this check, so a HostAddressDomainModel with identical
        // fields is not equal.
        if (other !is WebsiteDomainModel) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (eventType != other.eventType) return false
        if (source != other.source) return false
        if (createdAtInMilliseconds != other.createdAtInMilliseconds) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + source.hashCode()
        // Including the creation time means re-adding the same site later yields a value that is
        // neither equal nor hashed alike.
        result = 31 * result + createdAtInMilliseconds.hashCode()
        return result
    }
}
