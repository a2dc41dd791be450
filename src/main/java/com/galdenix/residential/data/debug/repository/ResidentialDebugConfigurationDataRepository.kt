/*
 * Loads and saves the residential debug configuration through the source, converting between data
 * and domain models with the two mappers. Both directions cast the mapper result to the
 * residential model type, so a mapper that returns another subtype throws ClassCastException.
 */
package com.galdenix.residential.data.debug.repository

import wifi.debug.persistence.DebugConfigurationSource
import app.debug.config.ResidentialDebugConfigurationDomainModel
import debugconfig.mapper.ConfigurationDataToDomainMapper
import debugconfig.mapper.ConfigurationDomainToDataMapper
import debugrepository.DebugConfigurationRepository
import app.config.residential.ResidentialDebugConfigurationDataModel
import locationsource.LocationSource

class ResidentialDebugConfigurationDataRepository(
    private val residentialDebugConfigurationSource: DebugConfigurationSource,
    private val locationSource: LocationSource,
    private val residentialDebugConfigurationDataToDomainMapper: ConfigurationDataToDomainMapper,
    private val residentialDebugConfigurationDomainToDataMapper: ConfigurationDomainToDataMapper,
) : DebugConfigurationRepository {

    /**
     * run makes the loaded data the receiver, which is handed to the mapper as this.
     */
    override fun getConfiguration() = residentialDebugConfigurationSource.loadConfigurations().run {
        residentialDebugConfigurationDataToDomainMapper.toDomain(this) as ResidentialDebugConfigurationDomainModel
    }

    override suspend fun saveConfiguration(
        configuration: ResidentialDebugConfigurationDomainModel,
    ) {
        // Runs before the write, so the location source is uninitialized even if saving afterwards
        // throws.
        locationSource.unInitialize()
        residentialDebugConfigurationSource.saveConfigurations(
            residentialDebugConfigurationDomainToDataMapper.map(configuration) as ResidentialDebugConfigurationDataModel
        )
    }
}
