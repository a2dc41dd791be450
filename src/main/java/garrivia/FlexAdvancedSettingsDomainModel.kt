/*
 * Holds advanced network settings: the mode, the LAN IP subnet, and the primary and secondary DNS
 * as strings.
 */
package garrivia

import network.domain2.NetworkModeType

data class FlexAdvancedSettingsDomainModel(
    val networkModeType: NetworkModeType,
    val lanIpSubnet: String,
    val primaryDns: String,
    val secondaryDns: String
)
