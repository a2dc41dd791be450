/*
 * Serves the ring registration state through a cache whose loader is the private state(). That
 * loader returns NotApplicable when cloud configuration lacks ring registration support, and
 * otherwise fetches the state from the service for the current customer id. get exposes the cached
 * flow, refresh and forceRefresh both reload through cache.update, and clearCache empties the
 * cache.
 */
package com.galdenix.frodo.data.ringregistrationstate.datasource

import com.galdenix.common.data.cache.Cache
import kotlinx.coroutines.flow.Flow
import pq.NetworkCapability
import cloudconfig.CloudConfigurationAccessor
import uq.RingRegistrationStateRepository
import vq.RingRegistrationStateRequestApiMapper
import vq.RingStatusDataMapper
import wq.RingRegistrationState
import xi.NetworkClientConfigurationAccessor

internal class RingRegistrationStateDataSource(
    private val cache: Cache<RingRegistrationState>,
    private val ringRegistrationStateService: RingRegistrationStateService,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val ringRegistrationStateRequestApiMapper: RingRegistrationStateRequestApiMapper,
    private val ringStatusDataMapper: RingStatusDataMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : RingRegistrationStateRepository {

    override suspend fun get(): Flow<RingRegistrationState> {
        // The state() lambda is handed to the cache as its loader, so Cache decides when a fetch
        // happens.
        return cache.get { state() }.flow
    }

    override suspend fun forceRefresh() {
        refresh()
    }

    override suspend fun refresh() {
        cache.update { state() }
    }

    override suspend fun clearCache() {
        cache.clear()
    }

    override suspend fun flush() {

    }

    private suspend fun state(): RingRegistrationState {
        // This check comes before the customer id lookup, so an unsupported capability yields
        // NotApplicable even when no customer id is set.
        if (cloudConfigurationAccessor.isSupported(NetworkCapability.RING_REGISTRATION).not()) {
            return RingRegistrationState.NotApplicable
        }
        // A null customer id throws IllegalStateException, which reaches callers of get, refresh
        // and forceRefresh.
        val customerId = checkNotNull(networkClientConfigurationAccessor.getCustomerId()) {
            "Current customer Id must not be null"
        }
        return ringRegistrationStateService.fetchRingRegistrationState(
            request = ringRegistrationStateRequestApiMapper.map(customerId)
        ).let { data ->
            ringStatusDataMapper.map(data.data)
        }
    }
}
