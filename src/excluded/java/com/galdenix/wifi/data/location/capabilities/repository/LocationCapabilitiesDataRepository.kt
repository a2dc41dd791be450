/*
 * Reports whether WPA3 is available for the current location and gives that location's
 * capabilities in domain form. isWpa3Enabled checks a cloud feature flag first and only then calls
 * capabilities(). capabilities() takes the first value emitted by the source's data flow and
 * passes it through the data-to-domain mapper.
 */
package com.galdenix.wifi.data.location.capabilities.repository

import dx0.LocationCapabilities

import ex0.LocationCapabilitiesDomainRepository

import kotlinx.coroutines.flow.first

import mr0.LocationCapabilitiesRepository

import op0.CloudFeature

import cloudconfig.CloudConfigurationAccessor

import ri.LocationCapabilitiesDataToDomainMapper

import sy0.LocationCapability

class LocationCapabilitiesDataRepository(
    private val locationCapabilitiesSource: LocationCapabilitiesRepository,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val locationCapabilitiesDataToDomainMapper: LocationCapabilitiesDataToDomainMapper
) : LocationCapabilitiesDomainRepository {

    override suspend fun isWpa3Enabled(): Boolean {
        // The cloud feature flag must be on before the location's capabilities are consulted
        if (!cloudConfigurationAccessor.getBoolean(CloudFeature.Wpa3)) {
            // Returning here means the capability source is never read while the flag is off.
            return false
        }
        return capabilities().supportedCapabilities.contains(LocationCapability.Wpa3)
    }

    /**
     * first() suspends until the source emits a value, and each call reads and maps it again.
     */
    override suspend fun capabilities(): LocationCapabilities =
        locationCapabilitiesDataToDomainMapper.map(locationCapabilitiesSource.dataFlow().first())
}
