/*
 * Converts a domain host address type back into the remote data type.
 */
package torrenix.mapper2

import util.reflect.DataMapper
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressTypeData
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressType

class HostAddressTypeToDataMapper constructor(): DataMapper<HostAddressType, HostAddressTypeData>() {
    /**
     * Each value maps back to the one HostAddressTypeDataToDomainMapper produced it from, so a
     * round trip returns the same value.
     */
    override fun mapToData(input: HostAddressType): HostAddressTypeData = when (input) {
        HostAddressType.IPV4_ADDRESS -> HostAddressTypeData.IP_V4
        HostAddressType.IPV6_ADDRESS -> HostAddressTypeData.IP_V6
        HostAddressType.HOST_DOMAIN_NAME -> HostAddressTypeData.HOST_DOMAIN_NAME
    }
}
