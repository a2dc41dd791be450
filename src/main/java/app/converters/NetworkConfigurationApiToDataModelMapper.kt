package app.converters

import com.galdenix.common.data.advancedsettings.model.NetworkConfiguration
import com.galdenix.common.data.advancedsettings.model.NetworkConfigurationApiModel
import com.galdenix.common.data.advancedsettings.model.RealizedNetworkModeTypeApi
import network.domain2.NetworkModeType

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
            ) as NetworkModeType
        )
}
