/*
 * Builds the location capabilities state from two remote calls, one for capabilities and one for
 * configuration state, and maps both results into a single data-layer value.
 */
package com.galdenix.common.data.location.capabilities.datasource.remote

import capabilitiesmapper.LocationCapabilitiesApiToDataMapper
import capabilitiesmodel.CapabilitiesState
import capabilitiessource.LocationCapabilitiesRemoteSource
import com.galdenix.common.domain.base.extension.zip2
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class LocationCapabilitiesRemoteDataSource(
    private val remoteService: LocationCapabilitiesService,
    private val locationCapabilitiesApiToDataMapper: LocationCapabilitiesApiToDataMapper,
    private val coroutineContextProvider: CoroutineContextProvider
) : LocationCapabilitiesRemoteSource {
    override suspend fun capabilities(): CapabilitiesState {
        // zip2 gets the dispatcher provider and both fetch lambdas; its final lambda receives
        // their two results and wraps them in one Input for the mapper.
        return zip2(
            coroutineContextProvider = coroutineContextProvider,
            first = {
                remoteService.fetchCapabilities()
            },
            second = {
                remoteService.fetchConfigurationsState()
            }
        ) { capabilities, configurations ->
            locationCapabilitiesApiToDataMapper.map(
                LocationCapabilitiesApiToDataMapper.Input(
                    capabilities = capabilities,
                    configurations = configurations
                )
            )
        }
    }
}
