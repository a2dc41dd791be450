/*
 * Maps each domain network mode to its API type: BradeViaDomain to ROUTER, BridgeModeDomain to
 * BRIDGE, AutoModeDomain to AUTO.
 */
package app.converters

import com.galdenix.common.data.advancedsettings.model.NetworkMode
import com.galdenix.common.data.advancedsettings.model.ProvisionedNetworkModeTypeApi
import network.domain2.NetworkModeDomain
import util.reflect.DataMapper

class NetworkModeDomainToApiMapper :
    DataMapper<NetworkModeDomain, NetworkMode>() {

    override fun mapToData(input: NetworkModeDomain): NetworkMode =
        NetworkMode(
            type = when (input) {
                NetworkModeDomain.BradeViaDomain -> ProvisionedNetworkModeTypeApi.ROUTER
                NetworkModeDomain.BridgeModeDomain -> ProvisionedNetworkModeTypeApi.BRIDGE
                NetworkModeDomain.AutoModeDomain -> ProvisionedNetworkModeTypeApi.AUTO
            }
        )
}
