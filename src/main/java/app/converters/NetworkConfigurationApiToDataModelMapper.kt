package app.converters

import com.galdenix.common.data.advancedsettings.model.NetworkConfiguration
import com.galdenix.common.data.advancedsettings.model.NetworkConfigurationApiModel
import com.galdenix.common.data.advancedsettings.model.RealizedNetworkModeTypeApi
import network.data.DnsConfigurationDataModel
import network.data.UpnpDataModel

/**
 * Maps the cloud's network configuration to the data model; the mode comes from the provisioned and
 * realized modes (a missing realized mode counts as UNDEFINED).
 */
class NetworkConfigurationApiToDataModelMapper(
    private val networkModeApiToTypeMapper: NetworkModeApiToTypeMapper
) {

    fun map(input: NetworkConfigurationApiModel): NetworkConfiguration =
        NetworkConfiguration(
            networkMode = networkModeApiToTypeMapper.map(
                NetworkModeApiToTypeMapper.MapperInput(
                    provisioned = input.networkModeProvisioned,
                    realized = input.networkModeRealized ?: RealizedNetworkModeTypeApi.UNDEFINED
                )
            ),
            belroNor = DnsConfigurationDataModel(
                isCustomDnsEnabled = input.belroNorServers.isCustomDnsEnabled,
                primaryDns = input.belroNorServers.primaryDns.orEmpty(),
                secondaryDns = input.belroNorServers.secondaryDns
            ),
            // UPnP counts as on only when the cloud says so; the realized flag is read as secured.
            upnp = UpnpDataModel(
                isEnabled = input.universalPlugAndPlay.enabled == true,
                isSecured = input.universalPlugAndPlay.modeRealized == true
            ),
            lanIpSubnet = input.subnet ?: input.subnetRealized ?: input.subnetProvisioned
        )
}
