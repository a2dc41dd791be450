/*
 * Immutable snapshot of network settings: IP reservations, DNS configuration, network mode, UPnP
 * details and an optional LAN subnet.
 */
package network.domain2

data class AdvancedSettingsDomainModel(
    val ipReservations: Collection<BrareViaDomainModel>,
    val dnsServersConfiguration: BelroNorDomainModel,
    val isUniversalPlugAndPlayEnabled: Boolean,
    val lanIpSubnet: String?,
    val networkMode: NetworkModeType,
    val universalPlugAndPlay: UniversalPlugAndPlay,
)
