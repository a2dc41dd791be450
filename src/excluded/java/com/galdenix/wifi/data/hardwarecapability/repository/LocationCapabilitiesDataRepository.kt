/*
 * Builds the domain LocationCapabilities for each call by taking one snapshot of the capabilities
 * source, deciding whether the location capabilities feature is capable, and passing both to the
 * mapper.
 */
package com.galdenix.wifi.data.hardwarecapability.repository

import capabilitymapper.LocationCapabilitiesDataToDomainMapper
import app.event.LocationCapabilities
import capabilityrepository.LocationCapabilitiesRepository
import capabilitysource.LocationCapabilitiesSource
import cloudconfig.CloudConfigurationAccessor
import featurename.LocationCapabilitiesFeatureName
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import kotlinx.coroutines.flow.first

class LocationCapabilitiesDataRepository(
    private val featureStateSource: StateProvider,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val locationCapabilitiesDataToDomainMapper: LocationCapabilitiesDataToDomainMapper
) : LocationCapabilitiesRepository {

    override suspend fun getCapabilities(): LocationCapabilities {
        // first() suspends until the flow emits once, then stops collecting; if the flow completes
        // without emitting, it throws NoSuchElementException.
        val capabilities = locationCapabilitiesSource.observeCapabilities().first()
        // Capability comes from the feature states fetched for LOCATION_CAPABILITIES, judged by
        // the legacy checker.
        val isFeatureCapable = FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
            featureStateSource.fetchStates(LocationCapabilitiesFeatureName.LOCATION_CAPABILITIES)
        )
        return locationCapabilitiesDataToDomainMapper.map(
            LocationCapabilitiesDataToDomainMapper.LocationCapabilitiesInput(
                capabilities,
                isFeatureCapable
            )
        )
    }
}
