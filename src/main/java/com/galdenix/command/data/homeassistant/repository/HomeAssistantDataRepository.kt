/*
 * Exposes the remote integrations list as a cold flow that emits a single value. When collected,
 * it queries the remote source, converts each element to the domain model with the data mapper,
 * and emits the resulting list once before completing.
 */
package com.galdenix.command.data.homeassistant.repository

import app.ctx.HomeAssistantLocalDataSource
import app.homeassistant.mapping.HomeAssistantApplicationMapper
import app.homeassistant.mapping.HomeAssistantDataMapper
import homeassistant.model.HomeAssistantIntegrationDomainModel
import app.homeassistant.HomeAssistantRemoteDataSource
import homeassistantrepository.HomeAssistantRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeAssistantDataRepository(
    localDataSource: HomeAssistantLocalDataSource,
    private val remoteDataSource: HomeAssistantRemoteDataSource,
    homeAssistantDataToDomainMapper: HomeAssistantApplicationMapper,
    private val homeAssistantIntegrationDataToDomainModelMapper: HomeAssistantDataMapper,
) : HomeAssistantRepository {

    override fun homeAssistantIntegrations(): Flow<List<HomeAssistantIntegrationDomainModel>> {
        // Nothing runs until collection, so each collector triggers its own remote call, and any
        // failure is thrown to that collector.
        return flow {
            emit(remoteDataSource.homeAssistantIntegrations().map(homeAssistantIntegrationDataToDomainModelMapper::map))
        }
    }
}
