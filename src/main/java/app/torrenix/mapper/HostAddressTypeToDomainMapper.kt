/*
 * Maps the two presentation host-address kinds back to domain kinds, reversing
 * HostAddressTypeMapper. Because that mapper merges IPv4 and IPv6, an IPv6 address that makes the
 * round trip comes back as IPV4_ADDRESS.
 */
package app.torrenix.mapper

import mapper.DomainMapper
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressType
import com.galdenix.torrenix.presentation.torrenix.model.HostAddressTypePresentationModel

class HostAddressTypeToDomainMapper : DomainMapper<HostAddressTypePresentationModel, HostAddressType>() {

    override fun map(input: HostAddressTypePresentationModel): HostAddressType {
        return when (input) {
            // IP addresses are always mapped back as IPv4
            HostAddressTypePresentationModel.IP_ADDRESS -> {
                HostAddressType.IPV4_ADDRESS
            }
            HostAddressTypePresentationModel.HOST_DOMAIN_NAME -> {
                HostAddressType.HOST_DOMAIN_NAME
            }
        }
    }
}
