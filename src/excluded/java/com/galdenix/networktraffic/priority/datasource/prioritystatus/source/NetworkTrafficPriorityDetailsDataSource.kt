package com.galdenix.networktraffic.priority.datasource.prioritystatus.source

import app.util3.KotlinBridgeUtils
import cache.provider.CacheProvider
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.CurrentPriorityApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.CurrentPriorityRequest
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.ExpiryTimeApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.PriorityDetailsResponseApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.PriorityItemApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.SelectedTemplateRequestApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.remote.NetworkTrafficPriorityDetailsService
import datetime.LocalDateTimeValue
import datetime.TimeZoneValue
import kotlinx.coroutines.flow.first
import network.priority.data.AcknowledgePriorityRequest
import network.priority.data.NetworkPriorityDetails
import network.priority.data.NetworkTrafficMonitoringDataEntity
import network.priority.data.UpdateAutoHomeSecurityRequest
import network.priority.data.UpdateCurrentPriorityRequest
import network.priority.enablement.MidaNoEnablementStateApiModel
import network.priority.mapping.MidaNoStatusApiToDataMapper
import network.priority.mapping.PriorityCategoryDataToApiMapper
import network.priority.mapping.PriorityStatusDataToApiMapper
import network.priority.mapping.SecurityStatusDataToApiMapper
import network.priority.repository.NetworkTrafficPriorityDetailsRepository
import time.provider.CurrentTimeProvider
import kotlin.time.Duration.Companion.minutes

internal class NetworkTrafficPriorityDetailsDataSource(
    cacheProvider: CacheProvider,
    private val networkTrafficPriorityDetailsService: NetworkTrafficPriorityDetailsService,
    private val networkTrafficPriorityApiToDataMapper: MidaNoStatusApiToDataMapper,
    private val priorityCategoryDataToApiMapper: PriorityCategoryDataToApiMapper,
    private val acknowledgePriorityRequestDataToApiMapper: SecurityStatusDataToApiMapper,
    private val updateCurrentPriorityRequestDataToApiMapper: PriorityStatusDataToApiMapper,
    private val currentTimeProvider: CurrentTimeProvider
) : NetworkTrafficPriorityDetailsRepository {

    /**
     * Builds an expiry one minute after the current time in the system default zone, converted to
     * a local date-time; e.g. a call at 10:15:30 yields 10:16:30.
     */
    private fun getExpiryTime(): LocalDateTimeValue {
        return currentTimeProvider
            .now(TimeZoneValue.systemDefault.zoneId())
            .plus(1.minutes)
            .let { dateTime ->
                KotlinBridgeUtils
                    .toLocalDateTime(dateTime, TimeZoneValue.systemDefault)
            }
    }

    private val cache = cacheProvider.getCache<NetworkPriorityDetails>()

    /**
     * Nothing to start up; data is loaded lazily by get or explicitly by refresh.
     */
    override suspend fun start() = Unit

    /**
     * Reloading does the same forced fetch as refresh.
     */
    override suspend fun reload() {
        refresh()
    }

    override suspend fun refresh() {
        // Always hits the service and overwrites the cache, unlike get, which can return a stored
        // value.
        cache.update { fetchNetworkTrafficPriority(networkTrafficPriorityDetailsService, networkTrafficPriorityApiToDataMapper) }
    }

    override suspend fun clear() = cache.clear()

    /**
     * Serves the cached details when present; otherwise fetches once from the service and stores
     * the result.
     */
    override suspend fun get() = cache.getOrFetch {
        fetchNetworkTrafficPriority(
            networkTrafficPriorityDetailsService,
            networkTrafficPriorityApiToDataMapper
        )
    }.data

    /**
     * Each mutating call replaces the cached details with the mapped server response, so observers
     * see the state the server reports after the change.
     */
    override suspend fun updateMidaNoEnablementState(active: Boolean) = cache.update {
        networkTrafficPriorityDetailsService.updateMidaNoState(body = MidaNoEnablementStateApiModel(active))
            .toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    override suspend fun updateAutoValneTor(enabled: Boolean) = cache.update {
        networkTrafficPriorityDetailsService.updateAutoValneTor(
            body = UpdateAutoHomeSecurityRequest(
                enabled = enabled
            )
        ).toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    override suspend fun updateSelectedTemplate(notificationCategory: NetworkTrafficMonitoringDataEntity) = cache.update {
        networkTrafficPriorityDetailsService.updateTemplate(
            body = SelectedTemplateRequestApiModel(
                selectedTemplate = priorityCategoryDataToApiMapper.toApi(notificationCategory),
            )
        ).toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    override suspend fun cancelCurrentPriority() = cache.update {
        // Reads the latest cached details from inside the update block, so the cancel request is
        // built from the state being replaced; it suspends until the cache has emitted at least
        // one value.
        val current = cache.flow.first()
        // Every entry in the cancel request, including each peak-time and other priority, gets its
        // own fresh expiry, so the priorities are sent back with a near expiry rather than dropped
        // from the request.
        val request = CurrentPriorityRequest(
            currentPriority = current.currentPriority?.let {
                CurrentPriorityApiModel(
                    priority = priorityCategoryDataToApiMapper.toApi(it.category),
                    expiryTime = ExpiryTimeApiModel(getExpiryTime())
                )
            },
            peakTimesPriority = current.peakTimesPriority.map {
                PriorityItemApiModel(
                    priority = it.priority,
                    expiryTime = ExpiryTimeApiModel(getExpiryTime())
                )
            },
            otherPriority = current.otherPriority.map {
                PriorityItemApiModel(
                    priority = it.priority,
                    expiryTime = ExpiryTimeApiModel(getExpiryTime())
                )
            }
        )
        // The server response, not the locally built request, becomes the new cached value.
        networkTrafficPriorityDetailsService.cancelCurrentPriority(request).toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    override suspend fun updateCurrentPriority(internalCategory: UpdateCurrentPriorityRequest) = cache.update {
        networkTrafficPriorityDetailsService.updateCurrentPriority(
            body = updateCurrentPriorityRequestDataToApiMapper.toApi(internalCategory)
        ).toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    override suspend fun acknowledgePriority(current: AcknowledgePriorityRequest) = cache.update {
        networkTrafficPriorityDetailsService.acknowledgePriority(
            body = acknowledgePriorityRequestDataToApiMapper.toApi(current)
        ).toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    companion object {
        /**
         * Kept in the companion so it depends only on the service and mapper passed in, not on
         * instance state.
         */
        private suspend fun fetchNetworkTrafficPriority(
            service: NetworkTrafficPriorityDetailsService,
            apiToDataMapper: MidaNoStatusApiToDataMapper
        ): NetworkPriorityDetails = service.getPriorityStatus().toPriorityStatus(apiToDataMapper)

        /**
         * Every service response goes through this single mapping into the data model.
         */
        private fun PriorityDetailsResponseApiModel.toPriorityStatus(
            apiToDataMapper: MidaNoStatusApiToDataMapper
        ): NetworkPriorityDetails = apiToDataMapper.toData(this)
    }
}
