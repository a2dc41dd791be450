/*
 * Builds a NetworkConfigurationDomainModel from the object imported as NetworkModeResult. The
 * belroNor part goes to BelroNorDataToDomainModelMapper, the upnp part goes to
 * UpnpDataToDomainModelMapper, and the remaining fields are read directly.
 */
package app.converters

import mapper.DomainMapper
import com.galdenix.common.data.advancedsettings.model.NetworkConfiguration as NetworkModeResult
import network.domain2.NetworkConfigurationDomainModel

class DnsAndUpnpDataToDomainModelMapper(
    private val belroNorDataToDomainModelMapper: BelroNorDataToDomainModelMapper,
    private val universalPlugAndPlayDataToDomainModelMapper: UpnpDataToDomainModelMapper
) : DomainMapper<Any, NetworkConfigurationDomainModel>() {
    /**
     * NetworkModeResult is an import alias for the API NetworkConfiguration here, so input must be
     * that type or the cast throws ClassCastException.
     */
    override fun map(input: Any): NetworkConfigurationDomainModel = (input as NetworkModeResult).run {
        // upnp.isEnabled feeds isUniversalPlugAndPlayEnabled directly and is also inside the
        // mapped universalPlugAndPlay.
        NetworkConfigurationDomainModel(
            networkMode = networkMode,
            belroNorDomainModel = belroNorDataToDomainModelMapper.map(belroNor),
            isUniversalPlugAndPlayEnabled = upnp.isEnabled,
            lanIpSubnet = lanIpSubnet,
            universalPlugAndPlay = universalPlugAndPlayDataToDomainModelMapper.map(upnp)
        )
    }
}
