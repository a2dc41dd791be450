/*
 * A host address record with a name, HostAddressType, DomainEventType, source and creation time in
 * milliseconds, compared field by field. Unlike the otherwise matching
 * GenericIpAddressDomainModel, it has no IpAddressDomain parent. It therefore cannot be placed in
 * the ipAddresses list of TorreNixHostAddressDomainModel.
 */
package torrenix

import com.galdenix.torrenix.domain.model.hostaddress.HostAddressType
import app.dorreren.DomainEventType

class HostAddressDomainModel(
    val name: String,
    val type: HostAddressType,
    val eventType: DomainEventType,
    val source: String,
    val createdAtInMilliseconds: Long
) {

    override fun toString(): String = "HostAddressDomainModel(name=$name, type=$type, eventType=$eventType, source=$source, createdAtInMilliseconds=$createdAtInMilliseconds)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostAddressDomainModel) return false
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
        // The creation time is part of the identity, so the same name and source recorded at
        // different moments give distinct set entries or map keys.
        result = 31 * result + createdAtInMilliseconds.hashCode()
        return result
    }
}
