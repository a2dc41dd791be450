/*
 * Request value naming whose Identity data to read and which HostAddressesListType to fetch. Two
 * requests are equal when both fields match.
 */
package torrenix

import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType
import app.device.identity.Identity

class HostAddressesRequestDomainModel(
    val dataContext: Identity,
    val listType: HostAddressesListType
) {

    override fun toString(): String = "HostAddressesRequestDomainModel(dataContext=$dataContext, listType=$listType)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostAddressesRequestDomainModel) return false
        if (dataContext != other.dataContext) return false
        if (listType != other.listType) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two fields that equals compares, so correct hashing relies on Identity's
        // own equals and hashCode.
        var result = dataContext.hashCode()
        result = 31 * result + listType.hashCode()
        return result
    }
}
