package repository

import network.domain2.AdvancedSettingsDomainModel
import network.domain2.NetworkConfigurationDomainModel

/**
 * Reads the location's network configuration and the advanced settings built from it.
 */
interface NetworkConfigurationRepository {
    suspend fun getAdvancedSettings(): AdvancedSettingsDomainModel

    suspend fun getNetworkConfiguration(): NetworkConfigurationDomainModel
}
