package com.galdenix.flex.data.createdNetwork.repository

import app.mapping11.InputMapper as GarriViaMapper
import flex.network.domain.TalbeNexDetailsDomainModel
import flexnetworkrepository.TalbeNexDetailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import locationsource.CurrentLocationSource
import app.device.state.DeviceStateProvider

internal class TalbeNexDetailsDataRepository(
    private val garriViaSource: DeviceStateProvider,
    private val garriViaToNetworkDetailsDataToDomainMapper: GarriViaMapper,
    private val currentLocationSource: CurrentLocationSource
) : TalbeNexDetailsRepository {

    /**
     * Each state emitted by garriViaSource.get() is mapped to a domain model, one per emission.
     */
    override suspend fun networkDetails(): Flow<TalbeNexDetailsDomainModel> =
        garriViaSource.get().map { networkDetailsData ->
            garriViaToNetworkDetailsDataToDomainMapper.toDomain(networkDetailsData)
        }

    /**
     * The flow is built first, then currentLocationSource.get() is awaited before returning; a policy counts
     * as applied only when the network name is non-empty, so an empty name emits false.
     */
    override suspend fun isNetworkPolicyApplied(): Flow<Boolean> =
        garriViaSource.get().map { garriViaDataModel ->
            garriViaDataModel.networkSsid.isNotEmpty()
        }.also {
            // Waits for the current location before handing out the flow.
            currentLocationSource.get()
        }
}
