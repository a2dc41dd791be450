/*
 * Builds a NetworkModeResult from an API NetworkConfiguration in two steps. First it derives a
 * NetworkModeType from the provisioned and realized modes through NetworkModeApiToTypeMapper. Then
 * it fills the belroNor and upnp parts through their sub-mappers and carries the subnet, DHCP and
 * IPv6 fields across.
 */
package app.converters

import com.galdenix.common.data.advancedsettings.model.NetworkConfiguration
import com.galdenix.common.data.advancedsettings.model.RealizedNetworkModeTypeApi
import network.data.DnsConfigurationDataModel
import network.data.NetworkModeResult
import network.data.UpnpDataModel
import network.domain2.NetworkModeType
import mapper.DomainMapper as DependencyProvider
/**
 * Each injected mapper returns an untyped result that map casts to the expected data type, so a
 * mapper that returns another type throws ClassCastException here.
 */
class AdvancedSettingsApiToDataModelMapper(
    private val networkModeApiToTypeMapper: NetworkModeApiToTypeMapper,
    private val belroNorApiToDataModelMapper: BelroNorApiToDataModelMapper,
    private val universalPlugAndPlayApiToDataModelMapper: UpnpApiToDataModelMapper
) : DependencyProvider<Any, NetworkModeResult>() {
    /**
     * A null realized mode becomes RealizedNetworkModeTypeApi.UNDEFINED before the mode mapper
     * sees it. The derived mode is paired with the configuration so that the second let can
     * destructure both.
     */
    override fun map(input: Any): NetworkModeResult = (input as NetworkConfiguration)
        .let { networkConfiguration ->
            NetworkModeApiToTypeMapper.MapperInput(
                provisioned = networkConfiguration.provisioned,
                realized = networkConfiguration.realized ?: RealizedNetworkModeTypeApi.UNDEFINED
            ).let { input ->
                networkModeApiToTypeMapper.map(input) as NetworkModeType
            } to networkConfiguration
        }.let { (networkMode, networkConfiguration) ->
            NetworkModeResult(
                networkMode = networkMode,
                belroNor = belroNorApiToDataModelMapper.map(networkConfiguration.belroNor) as DnsConfigurationDataModel,
                upnp = universalPlugAndPlayApiToDataModelMapper.map(networkConfiguration.upnp) as UpnpDataModel,
                lanIpSubnet = networkConfiguration.lanIpSubnet,
                isDhcpEnabled = networkConfiguration.isDhcpEnabled,
                isIpv6Enabled = networkConfiguration.isIpv6Enabled
            )
        }
}
