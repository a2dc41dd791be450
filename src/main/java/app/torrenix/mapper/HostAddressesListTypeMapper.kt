/*
 * Picks the domain host-address list for a presentation list type, and only
 * ApprovedHostAddressList selects APPROVED. Because of the else branch, new list types compile
 * without a change here and go to BLOCKED.
 */
package app.torrenix.mapper

import mapper.DomainMapper
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType

class HostAddressesListTypeMapper : DomainMapper<ApprovedHostAddressListType, HostAddressesListType>() {

    override fun map(input: ApprovedHostAddressListType): HostAddressesListType {
        return when (input) {
            is ApprovedHostAddressListType.ApprovedHostAddressList -> {
                HostAddressesListType.APPROVED
            }
            // Any other list type is treated as the blocked list
            else -> {
                HostAddressesListType.BLOCKED
            }
        }
    }

}
