package datasource

import com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService
import dhcp.Subnet

/**
 * Writes the location's LAN subnet to the cloud.
 */
class IpSubnetSource(
    private val networkConfigurationService: NetworkConfigurationService
) {
    suspend fun setIpSubnet(ipSubnet: String) {
        networkConfigurationService.updateSubnet(Subnet(ipSubnet))
    }
}
