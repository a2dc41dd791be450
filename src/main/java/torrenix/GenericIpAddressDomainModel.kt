/*
 * An IpAddressDomain entry with no expiry. It holds a name, its HostAddressType, a
 * DomainEventType, a source string and a creation time in milliseconds. It shares these five
 * fields with HostAddressDomainModel and WebsiteDomainModel, but equals accepts only this class.
 * Identical field values across those types therefore still compare unequal.
 */
package torrenix

import com.galdenix.torrenix.domain.model.hostaddress.HostAddressType
import app.dorreren.DomainEventType

class GenericIpAddressDomainModel(
    val name: String,
    val type: HostAddressType,
    val eventType: DomainEventType,
    val source: String,
    val createdAtInMilliseconds: Long
) : IpAddressDomain() {
    override fun toString(): String = "GenericIpAddressDomainModel(name=$name, type=$type, eventType=$eventType, source=$source, createdAtInMilliseconds=$createdAtInMilliseconds)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericIpAddressDomainModel) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (eventType != other.eventType) return false
        if (source != other.source) return false
        if (createdAtInMilliseconds != other.createdAtInMilliseconds) return false
        return true
    }

    /**
     * All five fields feed the hash in the same order equals checks them, so equal instances
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + createdAtInMilliseconds.hashCode()
        return result
    }
}
