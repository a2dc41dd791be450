/*
 * Emits one LegacyTeldaVioDomainModel per collection of a cold flow, pairing the text fetched from
 * the remote teldaVio service with an overflow-menu flag from cloud configuration. Each new
 * collector repeats both the network call and the flag reads.
 */
package com.galdenix.topology.data.teldavio.repository

import cloudconfig.CloudConfigurationAccessor
import legacy.teldavio.domain.LegacyTeldaVioDomainModel
import forcegraphrepository.TeldaVioRepository
import app.teldavio.TeldaVioRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.pods.flags.AddPodEnabledFlag
import app.pods.flags.BuyPodEnabledFlag

class TeldaVioDataRepository(
    private val remoteDataSource: TeldaVioRemoteDataSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : TeldaVioRepository {
    override fun teldaVio(): Flow<LegacyTeldaVioDomainModel> =
        flow {
            val teldaVio = remoteDataSource.teldaVioService.teldaVio()
            // The menu is shown if either pod flag is on; when the buy flag is true, the add flag
            // is not read.
            val showOverflowMenu = cloudConfigurationAccessor.getBoolean(BuyPodEnabledFlag.INSTANCE) ||
                cloudConfigurationAccessor.getBoolean(AddPodEnabledFlag.INSTANCE)
            emit(LegacyTeldaVioDomainModel(teldaVio, showOverflowMenu))
        }
}
