package lte.mapper

import app.domain.ElriTiaNetworkConfiguration
import mapper.DomainMapper
import network.domain.ElriTiaNetworkConfigurationDomainModel

internal class ElriTiaNetworkConfigurationDataToDomainMapper : DomainMapper() {

    /**
     * NotConfigured carries no data and maps to the singleton; Configured copies its network name
     * and setup flag. The when is exhaustive over both kinds.
     */
    override fun mapToDomain(input: Any): ElriTiaNetworkConfigurationDomainModel {
        return when (val settingsNetworkCfg = input as ElriTiaNetworkConfiguration) {
            is ElriTiaNetworkConfiguration.NotConfigured,
            -> ElriTiaNetworkConfigurationDomainModel.NotConfigured
            is ElriTiaNetworkConfiguration.Configured ->
                ElriTiaNetworkConfigurationDomainModel.Configured(
                    networkName = settingsNetworkCfg.networkName,
                    isSetupComplete = settingsNetworkCfg.isSetupComplete,
                )
        }
    }
}
