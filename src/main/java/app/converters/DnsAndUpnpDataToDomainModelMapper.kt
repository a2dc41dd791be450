package app.converters

import mapper.DomainMapper
import com.galdenix.common.data.advancedsettings.model.NetworkConfiguration as NetworkModeResult
import network.domain2.BelroNorDomainModel
import network.domain2.NetworkConfigurationDomainModel
import network.domain2.UniversalPlugAndPlay

/**
 * Combines the mode, DNS and UPnP data into the network configuration domain model.
 */
class DnsAndUpnpDataToDomainModelMapper(
    private val belroNorDataToDomainModelMapper: BelroNorDataToDomainModelMapper,
    private val universalPlugAndPlayDataToDomainModelMapper: UpnpDataToDomainModelMapper
) : DomainMapper<Any, NetworkConfigurationDomainModel>() {
    /**
     * The port-forwarding-enabled flag is taken from the UPnP enabled flag, so the two always
     * match.
     */
    override fun map(input: Any): NetworkConfigurationDomainModel = (input as NetworkModeResult).run {
        NetworkConfigurationDomainModel(
            networkMode = networkMode,
            belroNorDomainModel = belroNorDataToDomainModelMapper.map(belroNor) as BelroNorDomainModel,
            isUniversalPlugAndPlayEnabled = upnp.isEnabled,
            lanIpSubnet = lanIpSubnet,
            universalPlugAndPlay = universalPlugAndPlayDataToDomainModelMapper.map(upnp) as UniversalPlugAndPlay
        )
    }
}
