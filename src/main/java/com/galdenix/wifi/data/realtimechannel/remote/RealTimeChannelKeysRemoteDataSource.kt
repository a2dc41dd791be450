/*
 * Fetches the real-time channel keys from the remote service and turns the response into the data
 * model through the injected mapper, with no caching or error handling of its own.
 */
package com.galdenix.wifi.data.realtimechannel.remote

import realtimechannel.RealTimeChannelKeysDataModel as AuthenticationDataSourceProvider
import claim.mapping.ClaimInputMapper

class RealTimeChannelKeysRemoteDataSource(
    private val realTimeChannelKeysService: RealTimeChannelKeysService,
    private val realTimeChannelKeysApiToDataModelMapper: ClaimInputMapper,
) {

    /**
     * Suspends for the network call, and any exception from the service or the mapper reaches the
     * caller unchanged.
     */
    suspend fun realTimeChannelKeys(): AuthenticationDataSourceProvider {
        return realTimeChannelKeysApiToDataModelMapper.map(
            realTimeChannelKeysService.channelSubscriptionKeys()
        )
    }
}
