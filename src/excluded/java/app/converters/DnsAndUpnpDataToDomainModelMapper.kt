package app.converters

import mapper.DomainMapper
import network.data.NetworkModeResult
import network.domain2.BelroNorDomainModel
import network.domain2.NetworkConfigurationDomainModel
import network.domain2.UniversalPlugAndPlay

/**
 * Combines the mode, DNS and UPnP data into the network configuration domain model.
 */
class DnsAndUpnpDataToDomainModelMapper(
    private val belroNorDataToDomainModelMapper: BelroNorDataToDomainModelMapper,
    private val universalPlugAndPlayDataToDomainModelMapper: UpnpDataToDomainModelMapper
) : DomainMapper() {
    /**
     * The port-forwarding-enabled flag is taken from the UPnP enabled flag, so the two always
     * match.
     */
    override fun mapToDomain(input: Any): NetworkConfigurationDomainModel = (input as NetworkModeResult).run {
        NetworkConfigurationDomainModel(
            networkMode = networkMode,
            belroNor = belroNorDataToDomainModelMapper.map(belroNor) as BelroNorDomainModel,
            isPortForwardingConfigurationEnabled = upnp.isEnabled,
            lanIpSubnet = lanIpSubnet,
            upnp = universalPlugAndPlayDataToDomainModelMapper.map(upnp) as UniversalPlugAndPlay
        )
    }
}
