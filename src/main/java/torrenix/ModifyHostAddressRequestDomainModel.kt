/*
 * Describes a change to one host address within a list for a given Identity. It carries the
 * address and its type, a DomainEventType, a source string, and a flag about removing the address
 * from its current list. withListType builds a new request that keeps every other field, so one
 * request can be aimed at another list while the original stays as it is.
 */
package torrenix

import com.galdenix.torrenix.domain.model.hostaddress.HostAddressType
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType
import app.device.identity.Identity
import app.dorreren.DomainEventType

/**
 * All fields are read-only vals, so every variation of a request is a new instance.
 */
class ModifyHostAddressRequestDomainModel(
    val dataContext: Identity,
    val listType: HostAddressesListType,
    val hostAddress: String,
    val hostAddressType: HostAddressType,
    val eventType: DomainEventType,
    val source: String,
    val removeFromCurrentListIfNeeded: Boolean
) {

    override fun toString(): String = "ModifyHostAddressRequestDomainModel(dataContext=$dataContext, listType=$listType, hostAddress=$hostAddress, hostAddressType=$hostAddressType, eventType=$eventType, source=$source, removeFromCurrentListIfNeeded=$removeFromCurrentListIfNeeded)"

    // Copy of this request with only the list type replaced.
    fun withListType(listType: HostAddressesListType) = ModifyHostAddressRequestDomainModel(
        dataContext, listType, hostAddress, hostAddressType, eventType, source, removeFromCurrentListIfNeeded
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifyHostAddressRequestDomainModel) return false
        if (dataContext != other.dataContext) return false
        if (listType != other.listType) return false
        if (hostAddress != other.hostAddress) return false
        if (hostAddressType != other.hostAddressType) return false
        if (eventType != other.eventType) return false
        if (source != other.source) return false
        // The flag takes part in equality, so the same address change with and without removal
        // counts as two different requests.
        if (removeFromCurrentListIfNeeded != other.removeFromCurrentListIfNeeded) return false
        return true
    }

    override fun hashCode(): Int {
        var result = dataContext.hashCode()
        result = 31 * result + listType.hashCode()
        result = 31 * result + hostAddress.hashCode()
        result = 31 * result + hostAddressType.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + source.hashCode()
        // The Boolean contributes 1 or 0, so two requests that differ only in this flag have
        // hashes exactly one apart.
        result = 31 * result + (if (removeFromCurrentListIfNeeded) 1 else 0)
        return result
    }
}
