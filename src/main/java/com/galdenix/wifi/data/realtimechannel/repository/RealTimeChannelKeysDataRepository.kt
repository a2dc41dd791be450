/*
 * Exposes the remote channel keys as a cold flow. Each time it is collected, it fetches the keys
 * from the remote data source, maps them to the domain model and emits that single value.
 */
package com.galdenix.wifi.data.realtimechannel.repository

import com.galdenix.wifi.data.realtimechannel.remote.RealTimeChannelKeysRemoteDataSource
import realtimechannelkeys.RealTimeChannelKeysRepository
import claim.mapping.ClaimResultMapper as RealTimeChannelKeysDataToDomainModelMapper
import kotlinx.coroutines.flow.flow

class RealTimeChannelKeysDataRepository(
    private val remoteDataSource: RealTimeChannelKeysRemoteDataSource,
    private val realTimeChannelKeysDataToDomainModelMapper: RealTimeChannelKeysDataToDomainModelMapper
) : RealTimeChannelKeysRepository {

    override fun realTimeChannelKeys() = flow {
        emit(realTimeChannelKeysDataToDomainModelMapper.toDomain(remoteDataSource.realTimeChannelKeys()))
    }
}
