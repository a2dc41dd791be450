/*
 * Combines a BelroNorDomainModel, network mode, plug-and-play flag and settings, and a nullable
 * LAN subnet.
 */
package network.domain2

data class NetworkConfigurationDomainModel constructor(
    val belroNorDomainModel: BelroNorDomainModel,
    val isUniversalPlugAndPlayEnabled: Boolean,
    val lanIpSubnet: String?,
    val networkMode: NetworkModeType,
    val universalPlugAndPlay: UniversalPlugAndPlay
)
