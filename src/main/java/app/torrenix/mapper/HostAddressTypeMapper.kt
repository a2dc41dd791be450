/*
 * Collapses the three domain host-address kinds into two presentation kinds. IPv4 and IPv6 both
 * become IP_ADDRESS, so the IP version is not kept, and a domain name stays HOST_DOMAIN_NAME.
 */
package app.torrenix.mapper

import app.mapping4.PresentationMapper
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressType
import com.galdenix.torrenix.presentation.torrenix.model.HostAddressTypePresentationModel

class HostAddressTypeMapper : PresentationMapper<HostAddressType, HostAddressTypePresentationModel>() {

    override fun map(input: HostAddressType): HostAddressTypePresentationModel {
        return when (input) {
            HostAddressType.IPV4_ADDRESS,
            HostAddressType.IPV6_ADDRESS -> {
                HostAddressTypePresentationModel.IP_ADDRESS
            }
            HostAddressType.HOST_DOMAIN_NAME -> {
                HostAddressTypePresentationModel.HOST_DOMAIN_NAME
            }
        }
    }
}
