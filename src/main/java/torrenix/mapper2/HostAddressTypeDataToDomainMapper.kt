/*
 * Converts the remote host address type into its domain counterpart, one value to one value.
 */
package torrenix.mapper2

import com.galdenix.torrenix.data.datasource.remote.model.HostAddressTypeData
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressType
import mapper.DomainMapper
class HostAddressTypeDataToDomainMapper constructor() :
    DomainMapper<HostAddressTypeData, HostAddressType>() {
    override fun map(input: HostAddressTypeData): HostAddressType {
        // There is no else branch, so a new HostAddressTypeData value stops this from compiling
        // until it is mapped.
        return when (input) {
            HostAddressTypeData.IP_V4 -> HostAddressType.IPV4_ADDRESS
            HostAddressTypeData.IP_V6 -> HostAddressType.IPV6_ADDRESS
            HostAddressTypeData.HOST_DOMAIN_NAME -> HostAddressType.HOST_DOMAIN_NAME
        }
    }
}
